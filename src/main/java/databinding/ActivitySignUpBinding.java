/*
 * Holds the sign-up screen's views in public final fields that the constructor sets once, and
 * nothing changes them afterwards. The binding looks nothing up itself: whoever builds it passes
 * all 26 views. Each field keeps its own view type, so callers use it without a cast.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of the sign-up layout; the activity looks the views up, in the order of their ids. */
public final class ActivitySignUpBinding {
    public final RelativeLayout root;
    public final Button btnRegister;
    public final TextView dial;
    public final EditText edtAddress;
    public final LinearLayout addressLayout;
    public final EditText edtCity;
    public final Button btnProfileImage;
    public final TextView loginLink;
    public final LinearLayout extraLayout;
    public final ImageView logo;
    public final EditText edtEmail;
    public final LinearLayout districtLayout;
    public final EditText edtMobile;
    public final LinearLayout cityLayout;
    public final TextView photoAttachedText;
    public final EditText edtPassword;
    public final EditText edtDistrict;
    /**
     * Typed TextInputEditText rather than EditText like the other text inputs, so it offers that
     * subclass's methods.
     */
    public final TextInputEditText edtSurname;
    public final ProgressBar progressBar;
    public final LinearLayout stateLayout;
    /**
     * The state is picked from a Spinner, while district, city and address are typed into
     * EditTexts.
     */
    public final Spinner stateSpinner;
    public final CheckBox termsCheckBox;
    public final TextView termsLink;
    public final TextView backText;
    public final EditText edtName;
    public final LinearLayout surnameLayout;

    /**
     * Arguments are positional and many share a type, so two EditTexts, TextViews or LinearLayouts
     * swapped at the call site still compile but wire fields to the wrong views; keep every call
     * in step with this order.
     */
    public ActivitySignUpBinding(RelativeLayout root, Button btnRegister, TextView dial, EditText edtAddress,
            LinearLayout addressLayout, EditText edtCity, Button btnProfileImage, TextView loginLink,
            LinearLayout extraLayout, ImageView logo, EditText edtEmail, LinearLayout districtLayout,
            EditText edtMobile, LinearLayout cityLayout, TextView photoAttachedText, EditText edtPassword,
            EditText edtDistrict, TextInputEditText edtSurname, ProgressBar progressBar, LinearLayout stateLayout,
            Spinner stateSpinner, CheckBox termsCheckBox, TextView termsLink, TextView backText, EditText edtName,
            LinearLayout surnameLayout) {
        // Each field takes its argument unchecked, so a null passed in stays null.
        this.root = root;
        this.btnRegister = btnRegister;
        this.dial = dial;
        this.edtAddress = edtAddress;
        this.addressLayout = addressLayout;
        this.edtCity = edtCity;
        this.btnProfileImage = btnProfileImage;
        this.loginLink = loginLink;
        this.extraLayout = extraLayout;
        this.logo = logo;
        this.edtEmail = edtEmail;
        this.districtLayout = districtLayout;
        this.edtMobile = edtMobile;
        this.cityLayout = cityLayout;
        this.photoAttachedText = photoAttachedText;
        this.edtPassword = edtPassword;
        this.edtDistrict = edtDistrict;
        this.edtSurname = edtSurname;
        this.progressBar = progressBar;
        this.stateLayout = stateLayout;
        this.stateSpinner = stateSpinner;
        this.termsCheckBox = termsCheckBox;
        this.termsLink = termsLink;
        this.backText = backText;
        this.edtName = edtName;
        this.surnameLayout = surnameLayout;
    }
}
