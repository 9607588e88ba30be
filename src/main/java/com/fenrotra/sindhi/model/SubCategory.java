/*
 * Read-only subcategory; categoryid links it to the id of its parent Category.
 */
package com.fenrotra.sindhi.model;

public class SubCategory {
    private int id;
    private int categoryid;
    private String name;

    public int getId() {
        return id;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public String getName() {
        return name;
    }
}
