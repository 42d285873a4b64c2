/*
 * Int codes separating custom photos, 0, from certificate photos, 1, checked by lint only.
 */
package com.pelvelix.newprint.camera;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        PhotoType.PHOTO_CERTS, PhotoType.PHOTO_CUSTOM
})
@Retention(RetentionPolicy.SOURCE)
public @interface PhotoType {
    int PHOTO_CUSTOM = 0;
    int PHOTO_CERTS = 1;
}
