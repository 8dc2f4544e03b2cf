/*
 * Stand-in for Nammu's PermissionCallback (the library is not served here): told whether the
 * permissions asked for were granted or refused.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {

    void permissionGranted();

    void permissionRefused();
}
