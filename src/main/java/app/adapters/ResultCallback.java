/*
 * Receives the outcome of an operation as a numeric code, the response data and a message.
 */
package app.adapters;

public interface ResultCallback {
    void onResult(int code,String response_data,String message);
}
