/*
 * Reports the current platform target as a fixed string: getCurrentTarget always returns "fabric".
 */
package architectury_inject_moblib_common_193b7a8f5b8c4b1f9bd6b9f238c0e32b_8c749820fced08687d7cc3807a93c00564910b1610893bf67668086961891d0amoblibcommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
