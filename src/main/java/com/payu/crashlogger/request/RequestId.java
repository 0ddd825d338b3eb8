/*
 * Wraps a UUID as a value identifier whose equality and hash follow the UUID and whose string form
 * drops the hyphens.
 */
package com.payu.crashlogger.request;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class RequestId {

    static {
        new RequestId(new UUID(0L, 0L));
    }

    public final UUID uuid;

    public RequestId(UUID uuid) {
        // A null argument gets a fresh random UUID, so uuid is never null.
        this.uuid = uuid == null ? UUID.randomUUID() : uuid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // The exact-class comparison means only RequestId instances can be equal.
        if (object == null || !RequestId.class.equals(object.getClass())) {
            return false;
        }

        return uuid.compareTo(((RequestId) object).uuid) == 0;
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        // For example, 123e4567-e89b-12d3-a456-426614174000 prints as
        // 123e4567e89b12d3a456426614174000.
        return StringsKt.replace(uuid.toString(), "-", "", false);
    }
}
