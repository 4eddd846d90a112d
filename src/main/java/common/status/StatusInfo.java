package common.status;

/**
 * The status shown on a user's zone page.
 */
public final class StatusInfo {
    public static class Status {
    }
}
