/*
 * Holds one selectable row of a category column. String fields start as empty strings and check
 * starts false, so a new row is unselected and getName never returns null unless setName stores
 * null.
 */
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

    public void setCid(String cid) { this.cid = cid; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setParent_id(String parent_id) { this.parent_id = parent_id; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
