/*
 * Inflates dialog_image_options and finds the camera and gallery views once; the private
 * constructor leaves inflate() as the only way in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.tornevo.core.R;

/** Binding of the photo source dialog: camera or gallery. */
public final class DialogImageOptionsBinding {
    public final View root;
    public final View cameraOption;
    public final View galleryOption;

    private DialogImageOptionsBinding(View root) {
        this.root = root;
        this.cameraOption = root.findViewById(R.id.camera_option);
        this.galleryOption = root.findViewById(R.id.gallery_option);
    }

    public static DialogImageOptionsBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the view comes back on its own for the caller to place.
        return new DialogImageOptionsBinding(inflater.inflate(R.layout.dialog_image_options, null, false));
    }
}
