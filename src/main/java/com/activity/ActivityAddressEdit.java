/*
 * Form for creating or editing one contact, including name, phone, ID number, adult or child type
 * and region. If the intent has extras, initBundle loads the existing entry (request type 0), and
 * responseSucceed fills the fields; otherwise the form starts blank with an empty id. The region
 * comes from MyWheelDialog, whose onOkClick stores the province, city and country ids. Submitting
 * posts the form as request type 1. A reply with code "40000" shows its hint and closes the
 * screen; any other code only shows the hint. startLoad precedes each request, and both callbacks
 * call stopLoad.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.AddressEditEntity;
import com.wheelview.library.dialog.MyWheelDialog;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityAddressEditBinding;

public class ActivityAddressEdit extends BaseActivity implements IHttpRequest, OnWheelClickListener {

    private ActivityAddressEditBinding binding = null;
    private MyWheelDialog mDialog;
    /**
     * The three region ids are set only by onOkClick and stay empty until a region is picked.
     */
    private String cityid = "";
    private String proviceid = "";
    private String countryid = "";
    /**
     * Empty for a new entry, or taken from the "id" extra when editing; it is always sent on
     * submit.
     */
    private String id = "";
    private AddressEditEntity entity = null;
    /**
     * "1" or "0" from the checkbox pair. It stays empty until one is checked, and while empty the
     * submit button only shows a toast.
     */
    private String Istype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_edit);
        initToolBar(binding.toolbar, getString(R.string.title_edit_address));
        mDialog = new MyWheelDialog(context, this);
        initBundle();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Any extras bundle counts as edit mode: the loader shows and a GET with type 0 is
            // sent, which responseSucceed uses to fill the form.
            startLoad(1);
            id = bundle.getString("id");
            String url = "apps/Address/add?token=" + UserUntil.getToken(context) + "&id=" + id;
            httpGetRequset(this, url, AddressEditEntity.class, null, 0);
        }
    }

    private void initClick() {
        //点击空白取消输入框焦点
        binding.lin.setOnClickListener(v -> {
            // Tapping the background makes the three fields unfocusable, which drops their focus.
            // Tapping a field calls getFocusable to make it editable again.
            binding.etName.setFocusable(false);
            binding.etPhone.setFocusable(false);
            binding.etAddressDetail.setFocusable(false);
        });
        binding.etProvice.setOnClickListener(v -> mDialog.show());
        binding.btn.setOnClickListener(v -> {
            if (Istype.equals("")) {
                Toast("请选择儿童或是成人");
            } else {
                submitAddress();
            }
        });
        binding.etName.setOnClickListener(v -> getFocusable(binding.etName));
        binding.etPhone.setOnClickListener(v -> getFocusable(binding.etPhone));
        binding.etAddressDetail.setOnClickListener(v -> getFocusable(binding.etAddressDetail));
        binding.checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two checkboxes act like radio buttons, since checking one unchecks the
                // other. Unchecking never clears Istype, so it keeps the last checked value.
                if (isChecked) {
                    if (binding.checkbox2.isChecked()) {
                        binding.checkbox2.setChecked(false);
                    }
                    Istype = "1";
                }
            }
        });
        binding.checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (binding.checkbox1.isChecked()) {
                        binding.checkbox1.setChecked(false);
                    }
                    Istype = "0";
                }
            }
        });
    }

    //提交地址
    private void submitAddress() {
        startLoad(1);
        String url = "apps/Address/add";
        FormBody.Builder builder = new FormBody.Builder();
        if (id.equals("")) {
            builder.add("id", "");
        } else {
            builder.add("id", id);
        }
        builder.add("name", binding.etName.getText().toString());
        builder.add("phone", binding.etPhone.getText().toString());
        builder.add("address", binding.etAddressDetail.getText().toString());
        builder.add("token", UserUntil.getToken(context));
        builder.add("number", binding.etIDcard.getText().toString());
        builder.add("type", Istype);
        builder.add("provinceid", proviceid);
        builder.add("cityid", cityid);
        builder.add("countryid", countryid);
        // Request type 1 routes the reply to the submit branch of responseSucceed.
        httpPostRequset(this, url, builder, null, null, 1);
    }

    private void getFocusable(EditText et) {
        // After setFocusable(false), setFocusable(true) alone is not enough in touch mode.
        // Focusable-in-touch-mode must also be set, or requestFocus fails.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        et.findFocus();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if (type == 0) {
            entity = JSONObject.parseObject(s, AddressEditEntity.class);
            binding.etName.setText(entity.getList().getAddress_detail().getName());
            binding.etPhone.setText(entity.getList().getAddress_detail().getPhone());
            binding.etAddressDetail.setText(entity.getList().getAddress_detail().getAddress());
            // The ID number is written only when non-empty, so an empty value leaves the field
            // untouched.
            if (!entity.getList().getAddress_detail().getNumber().equals("")) {
                binding.etIDcard.setText(entity.getList().getAddress_detail().getNumber());
            }
            // setChecked fires the checkbox listener, which also unchecks the other box. A type
            // other than "1" or "0" leaves both boxes unchecked and Istype empty.
            if (entity.getList().getAddress_detail().getType().equals("1")) {
                binding.checkbox1.setChecked(true);
                Istype = "1";
            } else if (entity.getList().getAddress_detail().getType().equals("0")) {
                binding.checkbox2.setChecked(true);
                Istype = "0";
            }
        } else if (type == 1) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                // Only code "40000" closes the screen; every reply shows the server's hint text.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    finish();
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs for both request types, including after a JSON parse failure, so the loader never
        // stays up after a reply.
        stopLoad();
    }


    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // A network failure hides the loader and shows the exception message; the form keeps its
        // contents.
        Toast(e.getMessage());
    }

    @Override
    public void onOkClick(Address address) {
        // The display text joins the three names with no separator, while the ids are kept
        // separately for submitAddress.
        binding.etProvice.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
        proviceid = address.getProvinceID();
        cityid = address.getCityID();
        countryid = address.getCountryID();
    }

    @Override
    public void onCancelClick() {
        mDialog.dismiss();
    }
}
