package com.entity;

/**
 * A search type: product, company, need, apply, news or circle.
 */
public class SearchBean {
    private String type = "";
    private String typeName = "";

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
}
