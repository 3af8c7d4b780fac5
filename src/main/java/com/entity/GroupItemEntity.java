package com.entity;

/**
 * One row of a category column; check marks the selected row.
 */
public class GroupItemEntity {
    private String cid = "";
    private String logo = "";
    private String name = "";
    private String parent_id = "";
    private boolean check;

    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParent_id() { return parent_id; }
    public void setParent_id(String parent_id) { this.parent_id = parent_id; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
