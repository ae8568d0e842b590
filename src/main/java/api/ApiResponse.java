package api;

/** A server response, as the resume states keep it while a call is under way. */
public final class ApiResponse {
    private ApiResponse() {
    }
}
