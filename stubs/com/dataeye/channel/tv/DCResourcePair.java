package com.dataeye.channel.tv;

/*
 * Stand-in for the DataEye TV channel analytics SDK (not served by a registry): it only logs what
 * the app reports.
 */
public final class DCResourcePair {
    /** The resource location id. */
    public final String value1;
    /** The resource id. */
    public final String value2;

    DCResourcePair(String locationId, String resourceId) {
        value1 = locationId;
        value2 = resourceId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return value1 + "/" + value2;
    }

    public static final class Builder {
        private String locationId;
        private String resourceId;

        public Builder setResourceLocationId(String id) {
            locationId = id;
            return this;
        }

        public Builder setResourceId(String id) {
            resourceId = id;
            return this;
        }

        public DCResourcePair build() {
            return new DCResourcePair(locationId, resourceId);
        }
    }
}
