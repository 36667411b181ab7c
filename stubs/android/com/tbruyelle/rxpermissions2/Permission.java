package com.tbruyelle.rxpermissions2;

/** Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions): one permission and whether it is granted. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
