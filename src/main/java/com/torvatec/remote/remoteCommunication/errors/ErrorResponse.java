/*
 * Models an error body that holds an error object with a code and a description, for Gson to fill.
 * Its accessors fall back to defaults when that object or its fields are absent.
 */
package com.torvatec.remote.remoteCommunication.errors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse extends BaseResponse {

    @SerializedName("error")
    protected ErrorDetail error;

    public void setError(@Nullable ErrorDetail error) {
        this.error = error;
    }


    /**
     * Returns -1 when no error object was parsed; an object with no code field gives 0, the int
     * default.
     */
    public int getCode() {
        return error == null ? -1 : error.code;
    }

    /**
     * Never returns null: a missing detail or description gives the empty string.
     */
    @NonNull
    public String getDescription() {
        String descriptor = "";

        if (error != null && error.description != null) {
            descriptor = error.description;
        }

        return descriptor;
    }


    public static class ErrorDetail {
        @SerializedName("code")
        protected int code;
        @SerializedName("description")
        protected String description;

        public ErrorDetail() {

        }


        public ErrorDetail(int code, String description) {
            this.code = code;
            this.description = description;
        }


        /**
         * Requires exactly the same class, so a subclass instance never equals a plain
         * ErrorDetail; descriptions are compared in a null-safe way.
         */
        @Override
        public boolean equals(Object o) {
            boolean toReturn = true;
            if (this != o) {
                if (o == null || getClass() != o.getClass()) {
                    toReturn = false;
                } else {
                    ErrorDetail that = (ErrorDetail) o;
                    if (code != that.code) {
                        toReturn = false;
                    } else if (description != null ? !description.equals(that.description) : that.description != null) {
                        toReturn = false;
                    }
                }
            }
            return toReturn;
        }

        @Override
        public int hashCode() {
            // Example: code 5 with a null description gives 5 * 31 + 0 = 155.
            int result = code;
            result = 31 * result + (description != null ? description.hashCode() : 0);
            return result;
        }
    }
}
