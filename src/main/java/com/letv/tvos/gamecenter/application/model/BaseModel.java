/*
 * Common parent that makes every model Serializable, with a fixed serial version.
 */
package com.letv.tvos.gamecenter.application.model;

import java.io.Serializable;

/**
 * Base of the API's entity models.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
