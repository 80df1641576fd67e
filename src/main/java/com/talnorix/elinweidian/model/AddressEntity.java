/*
 * Holds one delivery address record as plain String fields: a route id, a type, start and end
 * place names with their latitude and longitude, and a name and title, with one getter and setter
 * each. Implementing Serializable lets instances go through Java serialization as a whole, since
 * every field is a String.
 */
package com.talnorix.elinweidian.model;

import java.io.Serializable;

/**
 * 获取配送地址接口
 */
public class AddressEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
     * removing a field changes it, and copies serialized before the change then fail to
     * deserialize with InvalidClassException.
     */
    private String routeId;
    private String TYPE;
    private String startlocation;
    /**
     * Coordinates are Strings, not doubles, so a caller needing a number must parse them; an unset
     * value stays null.
     */
    private String startlatitude;
    private String startlongititude;
    private String endlocation;
    private String endlatitude;

    private String endlongititude;
    private String name;
    private String title;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getStartlocation() {
        return startlocation;
    }

    public void setStartlocation(String startlocation) {
        this.startlocation = startlocation;
    }

    public String getStartlatitude() {
        return startlatitude;
    }

    public void setStartlatitude(String startlatitude) {
        this.startlatitude = startlatitude;
    }

    public String getStartlongititude() {
        return startlongititude;
    }

    public void setStartlongititude(String startlongititude) {
        this.startlongititude = startlongititude;
    }

    public String getEndlocation() {
        return endlocation;
    }

    public void setEndlocation(String endlocation) {
        this.endlocation = endlocation;
    }

    public String getEndlatitude() {
        return endlatitude;
    }

    public void setEndlatitude(String endlatitude) {
        this.endlatitude = endlatitude;
    }

    public String getEndlongititude() {
        return endlongititude;
    }

    public void setEndlongititude(String endlongititude) {
        this.endlongititude = endlongititude;
    }
}
