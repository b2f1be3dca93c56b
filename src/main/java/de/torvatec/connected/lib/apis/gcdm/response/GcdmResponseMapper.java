/*
 * Turns a raw Retrofit Response into an Observable that either emits one null item or fails with a
 * typed GCDM exception. The X-c2b-Exception header alone picks the path: no header means success,
 * a validation failure is refined through the error body's constraint field, and any other value
 * maps to a fixed exception. The HTTP status code itself is not consulted.
 */
package de.torvatec.connected.lib.apis.gcdm.response;

import com.google.gson.Gson;

import de.torvatec.connected.lib.apis.gateway.models.customer.responses.ErrorReasons;
import de.torvatec.connected.lib.error.gcdm.GcdmAuthException;
import de.torvatec.connected.lib.error.gcdm.GcdmBaseException;
import de.torvatec.connected.lib.error.gcdm.GcdmConfigException;
import de.torvatec.connected.lib.error.gcdm.GcdmDeviceException;
import de.torvatec.connected.lib.error.gcdm.GcdmFailureException;
import de.torvatec.connected.lib.error.gcdm.GcdmProtocolException;
import de.torvatec.connected.lib.error.gcdm.GcdmSessionException;
import de.torvatec.connected.lib.error.gcdm.GcdmStateException;
import de.torvatec.connected.lib.error.gcdm.GcdmVersionException;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;

public class GcdmResponseMapper implements ResponseMapper {
    @Override
    public Observable<Void> mapResponse(Response response) {
        Observable errorObservable;
        String exceptionName = response.headers().get("X-c2b-Exception");
        if (exceptionName != null) {
            switch (exceptionName) {
                // Only validation failures carry a JSON body whose constraint picks the exception,
                // so the body is parsed on this branch alone.
                case "ValidationAppException":
                    errorObservable = mapErrorBody(response);
                    break;
                case "ConfirmationFailedAppException":
                    errorObservable = Observable.error(new GcdmAuthException("token expired or invalid"));
                    break;
                default:
                    errorObservable = Observable.error(new GcdmStateException("Default error"));
                    break;
            }
        } else {
            // With no exception header, a single null is emitted, so an Observable<Void>
            // subscriber sees one onNext and then completion.
            errorObservable = Observable.just((Object) null);
        }
        //noinspection unchecked
        return errorObservable;
    }

    /**
     * Parses the error body with a fresh default Gson into ErrorReasons and maps its constraint to
     * an exception. Every value it returns is a failing Observable.
     */
    private Observable<Void> mapErrorBody(Response response) {
        Observable<Void> errorObservable ;
        try {
            Gson errorGsonParser = new Gson();
            // Calling string() reads and consumes the error body, so it can be parsed only once.
            // An IOException while reading falls to the catch below.
            ErrorReasons errorReasons = errorGsonParser.getAdapter(ErrorReasons.class).fromJson(response.errorBody().string());
            String constraintName = errorReasons.getConstraint();
            // A body with no constraint value is reported as a generic server failure.
            if (constraintName != null) {
                switch (constraintName) {
                    // Callers tell the cases apart by exception class. For example, NOT_UNIQUE
                    // yields GcdmProtocolException, and an unknown name falls to
                    // GcdmFailureException.
                    case "INVALID_REFERENCE":
                        errorObservable = Observable.error(new GcdmConfigException("Invalid token"));
                        break;
                    case "PASSWORD_HISTORY":
                        errorObservable = Observable.error(new GcdmSessionException("Password used before"));
                        break;
                    case "NOT_UNIQUE":
                        errorObservable = Observable.error(new GcdmProtocolException("phone number registered"));
                        break;
                    case "PASSWORD_COMPLEXITY":
                        errorObservable = Observable.error(new GcdmDeviceException("password doesn't match requirements"));
                        break;
                    case "INVALID_FORMAT":
                        errorObservable = Observable.error(new GcdmVersionException("error phone number"));
                        break;
                    default:
                        errorObservable = Observable.error(new GcdmFailureException("A GCDM error occurred"));
                        break;
                }
            } else {
                errorObservable = Observable.error(new GcdmFailureException("Server error"));
            }
        } catch (IOException e) {
            // Failure to read the error body maps to the base GcdmBaseException.
            errorObservable = Observable.error(new GcdmBaseException("GCDM error occurred"));
        }
        return errorObservable;
    }
}
