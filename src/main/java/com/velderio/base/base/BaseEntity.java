package com.velderio.base.base;

import java.io.Serializable;

/**
 * Base of the server beans. It is Serializable so beans can travel in intent extras, and it holds
 * no fields, so an empty instance stands for a success envelope without data.
 */
public class BaseEntity implements Serializable {

    public BaseEntity() {
    }
}
