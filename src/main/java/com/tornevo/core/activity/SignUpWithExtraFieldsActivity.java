/*
 * Runs a sign-up screen that checks a registration form, can attach a cropped profile photo, and
 * registers the user through the authentication view model. onCreate builds the view binding by
 * hand, registers the result launchers, fills the state dropdown and wires the click handlers.
 * Register runs the terms check, then validateData, then signUpFull. If a cropped photo is set,
 * signUpFull uploads it first and the sign-up call is made from uploadedSuccessfully with the
 * returned path; otherwise it signs up at once with an empty path. Both routes end in signUpError
 * or userRegisteredSuccessfully, which restore the button; success stores the session and opens
 * the main screen.
 */
package com.tornevo.core.activity;

import util.ViewBindingUtil;
import kotlin.collections.CollectionsKt;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.InputErrorSnackbar;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import config.AppConfig;
import databinding.ActivitySignUpBinding;
import databinding.DialogImageOptionsBinding;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import flags.AppFlags;
import listener.ImageUploadListener;
import listener.SignUpListener;
import network.NetworkUtils;
import session.PostLoginAction;
import validation.FieldValidator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Implements both the sign-up and the image-upload listener, so the two view models report back to
 * this instance. The photo chain is handleImagePick, then the options dialog, then camera or
 * gallery, then startCrop, then handleCropResult.
 */
public final class SignUpWithExtraFieldsActivity extends CustomAppCompatActivity implements SignUpListener, ImageUploadListener {
    /**
     * Obtained in onCreate through ViewModelProvider. It carries out the sign-up request and
     * reports the outcome through the SignUpListener methods below.
     */
    private AuthenticationViewModel authenticationViewModel;
    /**
     * Built by hand in onCreate from views found by id. It is null until then, so every method
     * that reads it must run after onCreate has finished.
     */
    private ActivitySignUpBinding binding;

    /**
     * The four launchers below are assigned in launchers(), which onCreate calls. An activity must
     * register for results before it reaches the started state.
     */
    private ActivityResultLauncher<String> cameraPermission;
    private ActivityResultLauncher<String> readStoragePermission;
    private ActivityResultLauncher<Uri> takePicture;
    private ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Final and registered in the constructor, which is early enough for the registration rule.
     * Its results go to handleCropResult.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage;
    private ImageHelperViewModel imageHelperViewModel;
    /**
     * Assigned only through setInfo1spinner, which only info1AsSpinner calls; it stays null until
     * that method runs.
     */
    public Spinner info1spinner;
    /**
     * Holds the hint entry "State" at index 0, followed by the entries of a string array.
     * validateData treats a selection at index 0 as no state chosen.
     */
    private final ArrayList<String> stateList = new ArrayList<>();
    private ArrayAdapter<String> stateAdapter;
    /**
     * Used only when advanced password validation is on. It needs at least one uppercase letter,
     * at least one of the listed special characters, and six or more characters. For example,
     * "Secret#1" matches, and "secret#1" fails for lack of an uppercase letter.
     */
    private final Pattern PASSWORD_PATTERN;
    /**
     * Absolute path of the file created for a camera shot. handleCameraOption sets it before the
     * camera launches, and handleTakePhotoResult reads it back.
     */
    private String takePhotoPath;

    /**
     * These flags are read once, when the field initialisers run during construction, so later
     * changes to the config do not affect an open screen.
     */
    private final AppConfig configHelper = AppConfig.INSTANCE;
    private final boolean advancePasswordValidation = AppConfig.isAdvancePasswordValidation();
    /**
     * The district field is on only when the authentication config is loaded and its value is
     * exactly "1"; any other value, or no config, leaves it off.
     */
    private final boolean districtFieldInSignup = AppConfig.isAuthenticationConfigLoaded() && "1".equals(AppConfig.getConfiguration().getAuthentication().getDISTRICT_FIELD_IN_SIGNUP());
    // The state field is shown by default when no authentication config is loaded
    private final boolean stateFieldInSignup = AppConfig.isAuthenticationConfigLoaded() ? "1".equals(AppConfig.getConfiguration().getAuthentication().getSTATE_FIELD_IN_SIGNUP()) : true;

    /**
     * Created once in onCreate with the options layout as its content and reused each time the
     * options are shown.
     */
    private Dialog imageDialog;
    private DialogImageOptionsBinding optionsBinding;

    /**
     * Compiles the password pattern and registers the crop launcher before any lifecycle callback
     * runs. The crop result is forwarded to the static handler with this instance.
     */
    public SignUpWithExtraFieldsActivity() {
        PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");
        this.cropImage = registerForActivityResult(new CropImageContract(),
                result -> handleCropResult(SignUpWithExtraFieldsActivity.this, result));
    }

    /**
     * Content Uri of the last successful crop. When it is non-null, signUpFull uploads the photo
     * before signing up. A later failed crop leaves it as it was.
     */
    private Uri imageUri;

    /**
     * A null Uri is ignored without any message. The cropper is opened with guidelines shown and
     * PNG output, and its result arrives in handleCropResult.
     */
    private void startCrop(Uri imageUri) {
        if (imageUri != null) {
            ActivityResultLauncher<CropImageContractOptions> activityResultLauncher = cropImage;
            CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

            CropImageOptions cropImageOptions = new CropImageOptions();
            cropImageOptions.guidelines = guidelines;
            cropImageOptions.outputCompressFormat = compressFormat;
            activityResultLauncher.launch(new CropImageContractOptions(imageUri, cropImageOptions));
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so the user sees only one
     * message at a time. The order is connectivity, password, mobile, email, name, district if
     * shown, and state if shown. It returns true only when every check passes.
     */
    private final boolean validateData() {
        // Connectivity is checked first, so an offline user gets only the network message and not
        // a field error.
        if (!NetworkUtils.isConnected(this)) {
            Snackbar.make(binding.root, getResources().getString(2132018168), Snackbar.LENGTH_SHORT).show();
            return false;
        }
        if (!validatePassword()) {
            // The message depends on the password mode, so it can describe the stricter rule when
            // the pattern is in force.
            String string = advancePasswordValidation ? getResources().getString(2132018254) : getResources().getString(2132018253);
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
            return false;
        }
        // On failure this branch also moves focus to the password field, unlike the snackbar
        // checks above it.
        if (AppUtils.isNullOrEmpty(StringsKt.trim(String.valueOf(binding.edtPassword.getText())).toString())) {
            String string2 = getResources().getString(2132018210);
            Toast.makeText(this, string2, Toast.LENGTH_SHORT).show();
            binding.edtPassword.requestFocus();
            return false;
        }
        if (!FieldValidator.isValidField(StringsKt.trim(binding.edtMobile.getText().toString()).toString())) {
            Snackbar.make(binding.root, getResources().getString(2132017603), Snackbar.LENGTH_SHORT).show();
            return false;
        }
        // After the format check, the same field goes through a second input check. On failure the
        // shared input-error snackbar is shown and focus moves to the field; the email and
        // district fields follow the same pattern.
        if (InputFieldChecks.hasInvalidInput(binding.edtMobile)) {
            InputErrorSnackbar.show(binding.root);
            binding.edtMobile.requestFocus();
            return false;
        }
        if (!FieldValidator.isValidEmail(StringsKt.trim(binding.edtEmail.getText().toString()).toString(), true)) {
            Snackbar.make(binding.root, getResources().getString(2132018318), Snackbar.LENGTH_SHORT).show();
            return false;
        }
        if (InputFieldChecks.hasInvalidInput(binding.edtEmail)) {
            InputErrorSnackbar.show(binding.root);
            binding.edtEmail.requestFocus();
            return false;
        }
        if (!FieldValidator.isValidName(StringsKt.trim(binding.edtName.getText().toString()).toString())) {
            Snackbar.make(binding.root, getResources().getString(2132018316), Snackbar.LENGTH_SHORT).show();
            return false;
        }
        // The name's second check shows its own string resource instead of the shared input-error
        // snackbar.
        if (InputFieldChecks.hasInvalidInput(binding.edtName)) {
            Snackbar.make(binding.root, getResources().getString(2132018208), Snackbar.LENGTH_SHORT).show();
            binding.edtName.requestFocus();
            return false;
        }
        // Both district checks run only when the district field is shown, so a hidden field can
        // never block sign-up.
        if (districtFieldInSignup) {
            if (!FieldValidator.isValidField(StringsKt.trim(binding.edtDistrict.getText().toString()).toString())) {
                Snackbar.make(binding.root, getResources().getString(2132017579), Snackbar.LENGTH_SHORT).show();
                return false;
            }

            if (InputFieldChecks.hasInvalidInput(binding.edtDistrict)) {
                InputErrorSnackbar.show(binding.root);
                binding.edtDistrict.requestFocus();
                return false;
            }
        }
        // Position 0 is the hint entry added by initSpinner. Reaching this with position 0 means
        // the user never chose a state.
        if (stateFieldInSignup && binding.stateSpinner.getSelectedItemPosition() == 0) {
            Snackbar.make(binding.root, getResources().getString(2132018329), Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Trims before testing, so surrounding spaces do not count. With advanced validation off, "
     * abc12  " trims to "abc12", which has length 5 and fails; "abc123" passes. With it on, the
     * pattern decides.
     */
    private final boolean validatePassword() {
        String password = StringsKt.trim(String.valueOf(binding.edtPassword.getText())).toString();
        if (advancePasswordValidation) {
            return !AppUtils.isNullOrEmpty(password) && PASSWORD_PATTERN.matcher(password).matches();
        }

        return !AppUtils.isNullOrEmpty(password) && password.length() >= 6;
    }

    /**
     * Closes the screen, which returns to whatever activity started it.
     */
    private static final void handleBack(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, View view) {
        signUpWithExtraFieldsActivity.finish();
    }

    /**
     * On success it stores the cropped Uri, which signUpFull later uploads, and shows the attached
     * label. On failure it shows the error's message in a toast and leaves any earlier photo in
     * place.
     */
    private static final void handleCropResult(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, CropImageView.CropResult cropResult) {
        if (cropResult.isSuccessful()) {
            signUpWithExtraFieldsActivity.imageUri = cropResult.getUriContent();
            signUpWithExtraFieldsActivity.binding.photoAttachedText.setVisibility(View.VISIBLE);
            signUpWithExtraFieldsActivity.binding.photoAttachedText.setText("Photo Attached");
        } else {
            Throwable error = cropResult.getError();
            Toast.makeText(signUpWithExtraFieldsActivity,
                    "Failed to crop image: " + (error != null ? error.getMessage() : null), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a labelled dropdown in code inside the state layout. First comes a horizontal row
     * with an icon and a caption, then a fixed-height frame holding the spinner, an empty text
     * view and an icon aligned to the end. The spinner's first entry is a heading string followed
     * by the entries of a string array, and its selections go to SpinnerSelectionListener.
     */
    private final void info1AsSpinner() {
        ViewGroup viewGroup = binding.stateLayout;
        LinearLayout linearLayout = new LinearLayout(this);

        // Set layout parameters
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // All sizes come from dimension resources, so they scale with screen density instead of
        // being fixed pixel counts.
        layoutParams.topMargin = linearLayout.getResources().getDimensionPixelSize(2131165397);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Create ImageView
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                imageView.getResources().getDimensionPixelSize(2131165390),
                imageView.getResources().getDimensionPixelSize(2131165390)
        );
        imageView.setLayoutParams(imgParams);
        imageView.setImageResource(2131231485);
        imageView.setBackground(null); // Remove background

        // Create TextView
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // A start margin, rather than a left margin, keeps the gap between icon and caption
        // correct in right-to-left layouts.
        textParams.setMarginStart(textView.getResources().getDimensionPixelSize(2131165376));
        textView.setLayoutParams(textParams);
        textView.setText(getString(2132017838));

        // The caption's colour, size and font are set here in code, not through a style, so theme
        // changes do not reach it.
        textView.setTextColor(Color.parseColor("#161616"));
        textView.setTextSize(15);
        textView.setTypeface(ResourcesCompat.getFont(this, 2131296310));
        textView.setGravity(Gravity.CENTER);

        // Add views to the layout
        linearLayout.addView(imageView);
        linearLayout.addView(textView);

        viewGroup.addView(linearLayout);

        FrameLayout frameLayout = new FrameLayout(this);

        // The frame has a fixed height from a dimension resource, and the spinner fills it through
        // MATCH_PARENT in both directions.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                frameLayout.getResources().getDimensionPixelSize(2131165425)
        );
        layoutParams2.topMargin = frameLayout.getResources().getDimensionPixelSize(2131165376);
        frameLayout.setLayoutParams(layoutParams2);

        // This local variable shares the field's name. setInfo1spinner stores it in the field, and
        // the following lines read it back through getInfo1spinner.
        Spinner info1spinner = new Spinner(this);
        info1spinner.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        info1spinner.setBackground(ContextCompat.getDrawable(this, 2131232140));
        info1spinner.setPadding(info1spinner.getResources().getDimensionPixelSize(2131165424), 0, 0, 0);
        setInfo1spinner(info1spinner);

        ArrayList<String> list = new ArrayList<>();
        String city = getResources().getString(2132018518);
        list.add(city);
        String[] stringArray = getResources().getStringArray(2130903083);
        // The array is copied into a list after the heading entry, so the heading stays at index
        // 0.
        list.addAll((Collection) CollectionsKt.listOf(Arrays.copyOf(stringArray, stringArray.length)));

        // This is a local adapter, separate from the stateAdapter field, which serves only the
        // layout's own state spinner.
        ArrayAdapter<String> stateAdapter = new SimpleSpinnerAdapter(this, list, 0);
        getInfo1spinner().setAdapter(stateAdapter);

        ImageView imageView1 = new ImageView(this);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams3.gravity = Gravity.END | Gravity.CENTER;
        layoutParams3.setMarginEnd(imageView1.getResources().getDimensionPixelSize(2131165376));
        imageView1.setLayoutParams(layoutParams3);
        imageView1.setImageResource(2131231481);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);

        TextView textView1 = new TextView(this);
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams4.gravity = Gravity.START | Gravity.CENTER;
        textView1.setPadding(textView1.getResources().getDimensionPixelSize(2131165386), 0, 0, 0);
        textView1.setLayoutParams(layoutParams4);

        // A FrameLayout draws its children in the order they are added, so the text view and the
        // icon are drawn on top of the spinner.
        frameLayout.addView(getInfo1spinner());
        frameLayout.addView(textView1);
        frameLayout.addView(imageView1);

        viewGroup.addView(frameLayout);

        getInfo1spinner().setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
    }

    /**
     * Appends to stateList without clearing it, so a second call would duplicate every entry;
     * onCreate calls it once. The custom drop-down layout is applied before the adapter is
     * attached.
     */
    private final void initSpinner() {
        stateList.add("State");
        ArrayList<String> arrayList = stateList;
        String[] stringArray = getResources().getStringArray(2130903082);
        arrayList.addAll((Collection) CollectionsKt.listOf(Arrays.copyOf(stringArray, stringArray.length)));
        stateAdapter = new SimpleSpinnerAdapter(this, stateList, 1);
        stateAdapter.setDropDownViewResource(2131559300);
        binding.stateSpinner.setAdapter(stateAdapter);
    }

    /**
     * A true result means the camera wrote to the file whose path handleCameraOption saved. A file
     * Uri for that path is handed to the cropper; a false result gives only a toast.
     */
    private static final void handleTakePhotoResult(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, Boolean bool) {
        if (bool) {
            File file = new File(signUpWithExtraFieldsActivity.takePhotoPath);
            signUpWithExtraFieldsActivity.startCrop(Uri.fromFile(file));
        } else {
            Toast.makeText(signUpWithExtraFieldsActivity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The decision rests on the returned Intent's data alone. A missing Intent does nothing, while
     * an Intent with no data Uri shows a toast.
     */
    private static final void handleGalleryResult(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, ActivityResult activityResult) {
        Intent intent = activityResult.getData();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                signUpWithExtraFieldsActivity.startCrop(data);
            } else {
                Toast.makeText(signUpWithExtraFieldsActivity, "Failed to get the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A grant does nothing more; the picker opens only when the user taps again. A denial shows a
     * toast and asks again at once, unless the user chose never to be asked again.
     */
    private static final void handleStoragePermission(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, Boolean bool) {
        if (bool) {
            return;
        }
        Toast.makeText(signUpWithExtraFieldsActivity, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
        ActivityResultLauncher<String> activityResultLauncher = signUpWithExtraFieldsActivity.readStoragePermission;
        if (ActivityCompat.shouldShowRequestPermissionRationale(signUpWithExtraFieldsActivity, AppUtils.storagePermission())) {
            AppUtils.requestStoragePermission(activityResultLauncher);
        }
    }

    /**
     * Same pattern as the storage handler, for the camera permission. A grant returns at once, and
     * a denial shows a toast and asks again only when the system says a rationale should be shown.
     */
    private static final void handleCameraPermission(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, Boolean bool) {
        if (bool) {
            return;
        }
        Toast.makeText(signUpWithExtraFieldsActivity, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
        ActivityResultLauncher<String> activityResultLauncher = signUpWithExtraFieldsActivity.cameraPermission;
        if (ActivityCompat.shouldShowRequestPermissionRationale(signUpWithExtraFieldsActivity, "android.permission.CAMERA")) {
            AppUtils.requestCameraPermission(activityResultLauncher);
        }
    }

    /**
     * Registers the two permission launchers, the camera capture launcher and the gallery
     * launcher. Each forwards its result to a static handler together with this instance.
     */
    private final void launchers() {
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> SignUpWithExtraFieldsActivity.handleStoragePermission(SignUpWithExtraFieldsActivity.this, result));
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> SignUpWithExtraFieldsActivity.handleCameraPermission(SignUpWithExtraFieldsActivity.this, result));
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> SignUpWithExtraFieldsActivity.handleTakePhotoResult(SignUpWithExtraFieldsActivity.this, result));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> SignUpWithExtraFieldsActivity.handleGalleryResult(SignUpWithExtraFieldsActivity.this, result));
    }

    /**
     * The camera permission is asked for first, and storage only once the camera is granted; the
     * dialog opens only when both are held. Starting with neither, the first tap asks for the
     * camera, the second asks for storage, and the third shows the options.
     */
    private static final void handleImagePick(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, View view) {
        if (!AppUtils.hasStoragePermission(signUpWithExtraFieldsActivity) || !AppUtils.hasCameraPermission(signUpWithExtraFieldsActivity)) {
            if(!AppUtils.hasCameraPermission(signUpWithExtraFieldsActivity)){
                ActivityResultLauncher<String> activityResultLauncher = signUpWithExtraFieldsActivity.cameraPermission;
                AppUtils.requestCameraPermission(activityResultLauncher);
            }
            else if(!AppUtils.hasStoragePermission(signUpWithExtraFieldsActivity)){
                ActivityResultLauncher<String> activityResultLauncher2 = signUpWithExtraFieldsActivity.readStoragePermission;
                AppUtils.requestStoragePermission(activityResultLauncher2);
            }
        } else{
            signUpWithExtraFieldsActivity.showImageOptionsDialog();
        }
    }

    /**
     * Dismisses the dialog first, then checks the camera permission again, since it can be revoked
     * while the dialog is open. When no app can handle the capture intent, nothing is launched and
     * no message is shown.
     */
    private static final void handleCameraOption(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, View view) {
        signUpWithExtraFieldsActivity.imageDialog.dismiss();
        if (AppUtils.hasCameraPermission(signUpWithExtraFieldsActivity)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(signUpWithExtraFieldsActivity.getPackageManager()) != null) {
                File file = null;
                try {
                    file = AppUtils.createImageFile(signUpWithExtraFieldsActivity);
                } catch (IOException e) {
                    Toast.makeText(signUpWithExtraFieldsActivity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                }
                // An IOException from createImageFile leaves file null, so nothing is launched.
                if (file != null) {
                    // The path is saved before launching, because the capture result carries only
                    // a success flag and the handler needs the path to find the file.
                    signUpWithExtraFieldsActivity.takePhotoPath = file.getAbsolutePath();
                    // The authority is the package name plus ".provider"; FileProvider resolves it
                    // only when a provider with that authority is declared for the app.
                    Uri uriForFile = FileProvider.getUriForFile(signUpWithExtraFieldsActivity, signUpWithExtraFieldsActivity.getApplicationContext().getPackageName() + ".provider", file);
                    ActivityResultLauncher<Uri> activityResultLauncher = signUpWithExtraFieldsActivity.takePicture;
                    activityResultLauncher.launch(uriForFile);
                }
            }
        } else {
            ActivityResultLauncher<String> activityResultLauncher2 = signUpWithExtraFieldsActivity.cameraPermission;
            activityResultLauncher2.launch("android.permission.CAMERA");
        }
    }

    /**
     * Dismisses the dialog, then opens a chooser over a pick action limited to image types, or
     * asks for the storage permission when it is not held. The picked image comes back in
     * handleGalleryResult.
     */
    private static final void handleGalleryOption(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, View view) {
        signUpWithExtraFieldsActivity.imageDialog.dismiss();
        if (AppUtils.hasStoragePermission(signUpWithExtraFieldsActivity)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            ActivityResultLauncher<Intent> activityResultLauncher = signUpWithExtraFieldsActivity.galleryLauncher;
            activityResultLauncher.launch(Intent.createChooser(intent, AppUtils.getStringResource(2132018517)));
        } else {
            ActivityResultLauncher<String> activityResultLauncher2 = signUpWithExtraFieldsActivity.readStoragePermission;
            AppUtils.requestStoragePermission(activityResultLauncher2);
        }
    }

    /**
     * The transparent window background lets the dialog layout's own shape show. The click
     * listeners are set again on each call, replacing the earlier ones, before the dialog is
     * shown.
     */
    private final void showImageOptionsDialog() {
        final Window window = this.imageDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        optionsBinding.cameraOption.setOnClickListener(v -> {
            handleCameraOption(this, v);
        });

        optionsBinding.galleryOption.setOnClickListener(v -> {
            handleGalleryOption(this, v);
        });

        imageDialog.show();
    }

    /**
     * Shows the progress bar and disables the button before any request, so repeated taps cannot
     * send a second request. With a photo, only the upload starts here, and the sign-up runs later
     * in uploadedSuccessfully.
     */
    private final void signUpFull() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnRegister.setEnabled(false);
        binding.btnRegister.setClickable(false);

        if (this.imageUri != null) {

            imageHelperViewModel.uploadByApi(this, ".jpg", this.imageUri, null);
        } else {

            // The surname, address and city fields are hidden in onCreate, but their current text
            // is still read and sent.
            AuthenticationViewModel authenticationViewModel = this.authenticationViewModel;
            String fullName = StringsKt.trim(binding.edtName.getText().toString()).toString();
            String password = StringsKt.trim(String.valueOf(binding.edtPassword.getText())).toString();
            String emailId = StringsKt.trim(binding.edtEmail.getText().toString()).toString();
            String mobileNumber = StringsKt.trim(binding.edtMobile.getText().toString()).toString();
            String surname = StringsKt.trim(binding.edtSurname.getText().toString()).toString();
            // When the state field is shown, the selected item's text is sent; validateData has
            // already ruled out the hint entry.
            String state = stateFieldInSignup ? binding.stateSpinner.getSelectedItem().toString() : "";
            String district = districtFieldInSignup ? StringsKt.trim(binding.edtDistrict.getText().toString()).toString() : "";
            String address = StringsKt.trim(binding.edtAddress.getText().toString()).toString();
            String string = StringsKt.trim(binding.edtCity.getText().toString()).toString();
            // The empty string in the image position marks a sign-up without a photo;
            // uploadedSuccessfully passes the upload path in that place.
            authenticationViewModel.signUpWithExtraFields2(fullName, password, emailId, mobileNumber, surname, state,
                    district, address, string, "", this);
        }
    }

    /**
     * Opens the terms page with a view intent, which the system hands to an app that can show web
     * links.
     */
    private static final void openTerms(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, View view) {
        Intent intent = new android.content.Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.company.example/terms-conditions/"));
        signUpWithExtraFieldsActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        String resourceName;
        super.onCreate(bundle);
        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps view.
        if (AppFlags.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Inflated without a parent and not attached, because setContentView attaches the root
        // further down.
        View view = getLayoutInflater().inflate(2131558580, null, false);
        int i = R.id.btnRegister;
        Button button = (Button) ViewBindingUtil.findChildViewById(R.id.btnRegister, view);
        if (button != null) {
            i = R.id.dial;
            TextView textView = (TextView) ViewBindingUtil.findChildViewById(R.id.dial, view);
            if (textView != null) {
                i = R.id.edtAddress;
                EditText editText = (EditText) ViewBindingUtil.findChildViewById(R.id.edtAddress, view);
                if (editText != null) {
                    i = R.id.edtAddressLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindingUtil.findChildViewById(R.id.edtAddressLayout, view);
                    if (linearLayout != null) {
                        i = R.id.edtCity;
                        EditText editText2 = (EditText) ViewBindingUtil.findChildViewById(R.id.edtCity, view);
                        if (editText2 != null) {
                            i = R.id.edt_phone_layout;
                            // Some views, like this one, are only checked for presence and are not
                            // passed to the binding.
                            if (((LinearLayout) ViewBindingUtil.findChildViewById(R.id.edt_phone_layout, view)) != null) {
                                i = R.id.fb_btn;
                                if (((LoginButton) ViewBindingUtil.findChildViewById(R.id.fb_btn, view)) != null) {
                                    i = R.id.google_layout;
                                    if (((LinearLayout) ViewBindingUtil.findChildViewById(R.id.google_layout, view)) != null) {
                                        i = R.id.imgPrfl;
                                        Button button2 = (Button) ViewBindingUtil.findChildViewById(R.id.imgPrfl, view);
                                        if (button2 != null) {
                                            i = R.id.link_login;
                                            TextView textView2 = (TextView) ViewBindingUtil.findChildViewById(R.id.link_login, view);
                                            if (textView2 != null) {
                                                i = R.id.lnr;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindingUtil.findChildViewById(R.id.lnr, view);
                                                if (linearLayout2 != null) {
                                                    i = R.id.lnr_logo;
                                                    ImageView imageView = (ImageView) ViewBindingUtil.findChildViewById(R.id.lnr_logo, view);
                                                    if (imageView != null) {
                                                        i = R.id.mail;
                                                        EditText editText3 = (EditText) ViewBindingUtil.findChildViewById(R.id.mail, view);
                                                        if (editText3 != null) {
                                                            i = R.id.mailLayout;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindingUtil.findChildViewById(R.id.mailLayout, view);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.mobile;
                                                                EditText editText4 = (EditText) ViewBindingUtil.findChildViewById(R.id.mobile, view);
                                                                if (editText4 != null) {
                                                                    i = R.id.mobileLayout;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindingUtil.findChildViewById(R.id.mobileLayout, view);
                                                                    if (linearLayout4 != null) {
                                                                        i = R.id.passwordInfo;
                                                                        TextView textView3 = (TextView) ViewBindingUtil.findChildViewById(R.id.passwordInfo, view);
                                                                        if (textView3 != null) {
                                                                            i = R.id.password_adv;
                                                                            EditText editText5 = (EditText) ViewBindingUtil.findChildViewById(R.id.password_adv, view);
                                                                            if (editText5 != null) {
                                                                                i = R.id.password_adv_confirm;
                                                                                EditText editText6 = (EditText) ViewBindingUtil.findChildViewById(R.id.password_adv_confirm, view);
                                                                                if (editText6 != null) {
                                                                                    i = R.id.signupp;
                                                                                    if (((TextView) ViewBindingUtil.findChildViewById(R.id.signupp, view)) != null) {
                                                                                        i = R.id.surname;
                                                                                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindingUtil.findChildViewById(R.id.surname, view);
                                                                                        if (textInputEditText != null) {
                                                                                            i = R.id.textView;
                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindingUtil.findChildViewById(R.id.textView, view);
                                                                                            if (progressBar != null) {
                                                                                                i = R.id.tickLayout;
                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindingUtil.findChildViewById(R.id.tickLayout, view);
                                                                                                if (linearLayout5 != null) {
                                                                                                i = R.id.txt_state;
                                                                                                Spinner spinner = (Spinner) ViewBindingUtil.findChildViewById(R.id.txt_state, view);
                                                                                                if (spinner != null) {
                                                                                                i = R.id.txt_tnc;
                                                                                                CheckBox checkBox = (CheckBox) ViewBindingUtil.findChildViewById(R.id.txt_tnc, view);
                                                                                                if (checkBox != null) {
                                                                                                i = R.id.txt_tnc_link;
                                                                                                TextView textView4 = (TextView) ViewBindingUtil.findChildViewById(R.id.txt_tnc_link, view);
                                                                                                if (textView4 != null) {
                                                                                                    i = R.id.txt_tv;
                                                                                                    TextView textView5 = (TextView) ViewBindingUtil.findChildViewById(R.id.txt_tv, view);
                                                                                                    if (textView5 != null) {
                                                                                                    i = R.id.txtstate;
                                                                                                    if (((LinearLayout) ViewBindingUtil.findChildViewById(R.id.txtstate, view)) != null) {
                                                                                                    i = R.id.uploadProfileTv;
                                                                                                    if (((TextView) ViewBindingUtil.findChildViewById(R.id.uploadProfileTv, view)) != null) {
                                                                                                    i = R.id.userName;
                                                                                                    EditText editText7 = (EditText) ViewBindingUtil.findChildViewById(R.id.userName, view);
                                                                                                    if (editText7 != null) {
                                                                                                    i = R.id.usernameLayout;
                                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindingUtil.findChildViewById(R.id.usernameLayout, view);
                                                                                                    if (linearLayout6 != null) {
                                                                                                        // The root is cast to RelativeLayout, so the
                                                                                                        // layout's top-level element must be one.
                                                                                                        this.binding = new ActivitySignUpBinding((RelativeLayout) view, button, textView, editText, linearLayout, editText2, button2, textView2, linearLayout2, imageView, editText3, linearLayout3, editText4, linearLayout4, textView3, editText5, editText6, textInputEditText, progressBar, linearLayout5, spinner, checkBox, textView4, textView5, editText7, linearLayout6);
                                                                                                        // The options layout is inflated here so that
                                                                                                        // imageDialog, created below, can take its root as
                                                                                                        // content.
                                                                                                        this.optionsBinding = DialogImageOptionsBinding.inflate(getLayoutInflater());
                                                                                                        ActivitySignUpBinding activitySignUpBinding = this.binding;
                                                                                                        setContentView(activitySignUpBinding.root);
                                                                                                        // Providers scoped to this activity return the same
                                                                                                        // view model instances after a configuration change.
                                                                                                        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
                                                                                                        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
                                                                                                        imageDialog = new Dialog(this);
                                                                                                        imageDialog.setContentView(optionsBinding.root);
                                                                                                        // Launchers are registered here in onCreate, before
                                                                                                        // the activity starts, as the results API requires.
                                                                                                        launchers();
                                                                                                        initSpinner();
                                                                                                        // Surname, address, city and the extra section are
                                                                                                        // always hidden; only the district layout follows
                                                                                                        // its config flag.
                                                                                                        binding.edtSurname.setVisibility(View.GONE);
                                                                                                        binding.surnameLayout.setVisibility(View.GONE);
                                                                                                        LinearLayout linearLayout7 = binding.districtLayout;
                                                                                                        boolean showDistrict = districtFieldInSignup;
                                                                                                        linearLayout7.setVisibility(showDistrict ? View.VISIBLE : View.GONE);
                                                                                                        binding.addressLayout.setVisibility(View.GONE);
                                                                                                        binding.cityLayout.setVisibility(View.GONE);
                                                                                                        binding.extraLayout.setVisibility(View.GONE);
                                                                                                        binding.backText.setOnClickListener(view2 -> {
                                                                                                            handleBack(this, view2);
                                                                                                        });
                                                                                                        // The terms checkbox is checked first; only then is
                                                                                                        // the keyboard hidden and the form validated. An
                                                                                                        // unchecked box gives a snackbar and no validation
                                                                                                        // runs.
                                                                                                        binding.btnRegister.setOnClickListener(view2 -> {
                                                                                                            if (this.binding.termsCheckBox.isChecked()) {
                                                                                                                AppUtils.hideKeyboard(this);
                                                                                                                if (this.validateData()) {
                                                                                                                    this.signUpFull();
                                                                                                                }
                                                                                                            } else {
                                                                                                                Snackbar.make(this.binding.root,
                                                                                                                        "Agree the Terms and Conditions to proceed.",
                                                                                                                        Snackbar.LENGTH_SHORT).show();
                                                                                                            }
                                                                                                        });
                                                                                                        // A dial action only opens the dialer with the
                                                                                                        // number filled in, so it needs no call permission.
                                                                                                        binding.dial.setOnClickListener(v1 -> {
                                                                                                            Intent intent = new Intent("android.intent.action.DIAL");
                                                                                                            intent.setData(Uri.parse("tel:5550100100"));
                                                                                                            startActivity(intent);
                                                                                                        });

                                                                                                        binding.loginLink.setOnClickListener(v -> {
                                                                                                            handleSignIn(this, v);
                                                                                                        });
                                                                                                        binding.termsLink.setOnClickListener(v -> {
                                                                                                            openTerms(this, v);
                                                                                                        });
                                                                                                        binding.btnProfileImage.setOnClickListener(v -> {
                                                                                                            handleImagePick(this, v);
                                                                                                        });

                                                                                                        // Returning here skips the throw below, which is
                                                                                                        // reached only when a lookup returned null.
                                                                                                        return;
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the view whose lookup returned null, and its resource name goes into
        // the exception message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * finish only marks the activity to close, so startActivity still runs afterwards, and the
     * sign-up screen is left out of the back stack.
     */
    private static final void handleSignIn(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, View view) {
        Intent intent = new Intent(signUpWithExtraFieldsActivity, SignInActivity.class);
        signUpWithExtraFieldsActivity.finish();
        signUpWithExtraFieldsActivity.startActivity(intent);
    }

    /**
     * An empty message is replaced by a default string resource. The button is re-enabled and the
     * progress bar hidden, so the user can try again.
     */
    @Override
    public void signUpError(String message) {
        Toast.makeText(getApplication(), message.length() == 0 ? AppUtils.getStringResource(2132017691) : message, Toast.LENGTH_LONG).show();
        binding.btnRegister.setEnabled(true);
        binding.btnRegister.setClickable(true);
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Called after the photo upload succeeds. The form fields are read again at this point, not
     * when Register was tapped, and the uploaded path goes in the image position of the sign-up
     * call.
     */
    @Override
    public void uploadedSuccessfully(String path) {
        AuthenticationViewModel authenticationViewModel = this.authenticationViewModel;
        String fullName = StringsKt.trim(binding.edtName.getText().toString()).toString();
        String password = StringsKt.trim(String.valueOf(binding.edtPassword.getText())).toString();
        String emailId = StringsKt.trim(binding.edtEmail.getText().toString()).toString();
        String mobileNumber = StringsKt.trim(binding.edtMobile.getText().toString()).toString();
        String surname = StringsKt.trim(binding.edtSurname.getText().toString()).toString();
        String state = stateFieldInSignup ? binding.stateSpinner.getSelectedItem().toString() : "";
        String district = districtFieldInSignup ? StringsKt.trim(binding.edtDistrict.getText().toString()).toString() : "";
        String address = StringsKt.trim(binding.edtAddress.getText().toString()).toString();
        String string = StringsKt.trim(binding.edtCity.getText().toString()).toString();
        authenticationViewModel.signUpWithExtraFields2(fullName, password, emailId, mobileNumber, surname, state,
                district, address, string, path, this);
    }

    /**
     * loginManager is not declared in this class, so it is inherited. It is cleared before the
     * returned user's fields are stored, then the post-login action runs, the main screen opens,
     * and finish keeps Back from returning here.
     */
    @Override
    public void userRegisteredSuccessfully(SignUpModel user) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.btnRegister.setEnabled(true);
        binding.btnRegister.setClickable(true);
        loginManager.clear();
        loginManager.setToken(user.getToken());
        loginManager.setUserId(user.getUserid());
        loginManager.setEmail(user.getEmail());
        loginManager.setName(user.getName());
        loginManager.setPhone(user.getPhone());
        loginManager.setUsername(user.getUsername());
        loginManager.setCd(user.getCd());
        loginManager.setState(user.getState());
        loginManager.setReportUrl(user.getReportUrl());
        new PostLoginAction(this, 28).perform();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Stores the spinner built by info1AsSpinner so later calls can reach it through
     * getInfo1spinner.
     */
    public final void setInfo1spinner(Spinner spinner) {
        this.info1spinner = spinner;
    }

    public final Spinner getInfo1spinner() {
        return this.info1spinner;
    }
}
