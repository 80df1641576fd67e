package com.talnorix.elinweidian.model;

/**
 * Reply to the current user's role in the store; the field sits at the top level.
 */
public class UserRoles {

    /**
     * Integer text: "1" owner, "2" manager, "3" clerk.
     */
    private String current_roles;

    public String getCurrent_roles() {
        return current_roles;
    }

    public void setCurrent_roles(String current_roles) {
        this.current_roles = current_roles;
    }
}
