/*
 * Read-only id and name pair for one region level.
 */
package com.valrerel.haoniudustgov.model;

/**
 * 省、市、区、街道
 */
public class Province {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
