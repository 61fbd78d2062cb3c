/*
 * A correction of Robolectric's legacy Matrix shadow (the host's graphics): its set() clears the
 * matrix before it copies the other one, so a matrix set to itself became the identity, where on a
 * device it stays as it was. uCrop's image view sets its matrix to itself on every move, and its
 * crop then cut outside the picture. Registered for every test and for the start command in
 * robolectric.properties.
 */
package testsupport;

import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

@Implements(Matrix.class)
public class ShadowSelfSetMatrix extends ShadowLegacyMatrix {
    @RealObject
    private Matrix real;

    /** Copies src; a copy of the matrix onto itself keeps it, as on a device. */
    @Override
    @Implementation
    protected void set(Matrix src) {
        if (src != real) {
            super.set(src);
        }
    }
}
