/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package drarirex.co.in.photoeditor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="drarirex.co.in.photoeditor2019.permission.C2D_MESSAGE";
    }
}
