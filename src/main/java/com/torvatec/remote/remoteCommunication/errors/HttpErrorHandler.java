/*
 * Converts Retrofit HTTP failures into Observable errors that carry a parsed BaseResponse subtype
 * with the HTTP status code attached. Any other throwable is passed through unchanged.
 */
package com.torvatec.remote.remoteCommunication.errors;

import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class HttpErrorHandler {

    /**
     * baseResponseClass chooses the model for the error body, except on status 401.
     */
    public static <T> Observable<T> toApiError(Throwable throwable, Class<? extends BaseResponse> baseResponseClass) {
        return (throwable instanceof HttpException) ? parseHttpError((HttpException) throwable, baseResponseClass) : Observable.error(throwable);
    }

    /**
     * The result can be null, for example when the body holds only whitespace.
     */
    private static Observable parseHttpError(HttpException e, Class<? extends BaseResponse> baseResponseClass) {

        BaseResponse apiError = null;
        try {
            // This reflective instance needs an accessible no-arg constructor; it survives only if
            // the later parse of a non-401 body throws.
            apiError = baseResponseClass.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        String errorBody = "";
        try {
            errorBody = e.response().errorBody().string();
            // An empty body falls back to the exception message, which Gson then tries to parse as
            // JSON.
            if (errorBody.isEmpty()) errorBody = e.getMessage();
        } catch (IOException e1) {
            e1.printStackTrace();
            errorBody = e.getMessage();
        }
        // A 401 is read as an unauthorized response unless the requested type already is one
        if (e.code() == 401 && !UnauthorizedResponse.class.isAssignableFrom(baseResponseClass)) {
            try {
                apiError = (new GsonBuilder()).create().fromJson(errorBody, UnauthorizedResponse.class);
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                // Parsing {} gives an UnauthorizedResponse with no fields set, so a 401 whose body
                // fails to parse still yields an error object.
                apiError = (new GsonBuilder()).create().fromJson("{}", UnauthorizedResponse.class);
            }
        } else {
            try {
                apiError = (new GsonBuilder()).create().fromJson(errorBody, baseResponseClass);
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        }
        // Example: a 404 whose body parses into NotFoundError yields that object with status 404.
        if (apiError != null) {
            apiError.setHttpStatusCode(e.code());
        }
        return Observable.error(apiError);
    }
}
