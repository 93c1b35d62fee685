/*
 * Holds the server's error body, which Gson fills from the JSON fields internal_error_code and
 * internal_error_description. It also defines constants that callers compare against HTTP statuses
 * and against those internal codes. equals and hashCode both use the code and the description, so
 * two parsed errors with the same pair compare equal and hash alike.
 */
package ua.com.wl.cooperspeople.model.entities.errors;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    public final static int SERVER_CODE_400 = 400;

    /**
     * This has the same value as SERVER_CODE_400, so a status comparison cannot tell the two
     * apart.
     */
    public final static int SERVER_CODE_ALREADY_SET = 400;
    public final static int SERVER_CODE_CITY_NOT_FOUND = 404;

    public final static int ERROR_CODE_CITY_CHANGED_TODAY = 1;
    public static final int ERROR_CODE_WRONG_LOCATION = 2;
    public static final int ERROR_CODE_EMAIL_ALREADY_USED = 3;

    /**
     * These reuse the values 1 and 2 from the group above, so a code alone does not identify an
     * error without knowing which group applies.
     */
    public final static int ERROR_CODE_SMS_MAX_NUMBER = 1;
    public final static int ERROR_CODE_SMS_WRONG_PASSWORD = 2;
    public final static int ERROR_CODE_SMS_SEND_FAILED = 5;

    public final static int ERROR_CODE_HTTP_CUSTOM = 420;
    public final static int ERROR_CODE_HTTP_NOT_FOUND = 404;

    @SerializedName("internal_error_code")
    private int errorCode;

    @SerializedName("internal_error_description")
    private String errorDescription;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;

        ErrorResponse that = (ErrorResponse) obj;

        if (errorCode != that.errorCode) return false;
        // A null description matches only another null description.
        return (errorDescription != null
                ? errorDescription.equals(that.errorDescription)
                : that.errorDescription == null);
    }

    @Override
    public int hashCode() {
        int result = errorCode;
        result = 31 * result + (errorDescription != null ? errorDescription.hashCode() : 0);
        return result;
    }

}
