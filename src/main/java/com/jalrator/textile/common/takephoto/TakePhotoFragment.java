/*
 * Runs a capture-and-crop flow. A camera preview fragment is placed in R.id.v_camera, and either a
 * shutter press or a picture picked from the gallery leads to a UCrop crop. The crop's output URI
 * goes back to the activity as the "key.uri" extra before the activity finishes. Front and back
 * camera fragments are created lazily and reused when switching. The shooting flag is set when the
 * view is built, and the next toggle, from cancel or back, finishes the activity.
 */
package com.jalrator.textile.common.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonsware.cwac.camera.PictureTransaction;
import com.yalantis.ucrop.UCrop;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.takephoto.camera.MCameraFragment;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.takephoto.tools.AnimationHelper;

import java.io.File;

public class TakePhotoFragment extends BaseFragment implements TakePhotoContract.View, MCameraFragment.Contract {
    private TakePhotoContract.Presenter presenter;

    /**
     * Each is created on first use by its getter and kept, so switching back and forth reuses the
     * same two instances. currentCameraFragment is the one last placed in R.id.v_camera.
     */
    private MCameraFragment backCameraFragment = null;
    private MCameraFragment frontCameraFragment = null;
    private MCameraFragment currentCameraFragment = null;

    /*** 是否支持多camera     */
    private boolean hasMultipleCameras = Camera.getNumberOfCameras() > 1;

    /*** 是否使用前置摄像头     */
    private boolean useFrontCamera;

    /*** 闪光灯模式     */
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    /* Reveal start location from the arguments */
    private Point revealStartPoint;
    /**
     * True from initCamera until the next toggleShooting call, which finishes the activity. Cancel
     * and back act only while it is true.
     */
    private boolean shooting;

    @BindView(R.id.ib_shooting)
    ImageButton ibShooting;
    // Message 0 re-enables the shutter button
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument constructor ties this Handler to the looper of the thread that
            // created the fragment.
            if (msg.what == 0) {
                ibShooting.setEnabled(true);
            }
        }
    };

    @Override
    public void setPresenter(TakePhotoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void finishActivity() {
        getActivity().finish();
    }

    private void handleCropError(Intent result) {
        // UCrop.getError returns the failure carried by the error result. When there is none, a
        // generic message is shown.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtil.show(getActivity(), cropError.getMessage());
        } else {
            ToastUtil.show(getActivity(), R.string.toast_unexpected_error);
        }
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        // A missing output leaves the activity open with a toast instead of returning.
        if (resultUri != null) {
            returnResult(resultUri.toString());
        } else {
            ToastUtil.show(getActivity(), R.string.toast_cannot_retrieve_cropped_image);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.takephoto_frag, container, false);
        // Views must be bound before readArguments, because it goes on to initCamera, which
        // enables ibShooting.
        ButterKnife.bind(this, root);
        readArguments();
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String path;
            switch (requestCode) {
                case 1:
                    // Request code 1 is the value pickFromGallery passes to openGallery.
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        // A URI whose string lacks "file" is looked up in MediaStore's DATA column
                        // to get a file path. For example, a content URI with a DATA value becomes
                        // a file URI for that path. A missing column (index -1), an empty cursor
                        // or a null path leaves the original URI to be cropped.
                        if (!imageUri.toString().contains("file")) {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContext().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                            if (cursor != null) {
                                try {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    path = cursor.moveToFirst() && columnIndex != -1 ? cursor.getString(columnIndex) : null;
                                    if (path != null) {
                                        imageUri = Uri.fromFile(new File(path));
                                    }
                                } finally {
                                    // In finally so the cursor is released even if reading throws.
                                    cursor.close();
                                }
                            }
                        }
                        UCropManager.startCropFromUri(this, imageUri);
                    } else {
                        ToastUtil.show(getActivity(), R.string.toast_cannot_retrieve_selected_image);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                default:
                    break;
            }
        }

        // Checked apart from the request code, so any result carrying UCrop.RESULT_ERROR shows the
        // crop error.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void readArguments() {

        Bundle arguments = getArguments();
        // Arguments must not be null here. They come from the activity's extras, which
        // createIntent always fills. The point itself is null if the extra is absent.
        revealStartPoint = arguments.getParcelable("reveal_start_location");
        initCamera();
    }

    private void initCamera() {
        // With shooting still false, this call only enables the shutter and sets the flag.
        toggleShooting(revealStartPoint);
        showCameraPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.start();

    }

    /**
     * A two-state switch: the first call enters shooting mode; the second disables the shutter and
     * closes the screen.
     */
    public void toggleShooting(Point point) {
        if (!shooting) {
            ibShooting.setEnabled(true);
            shooting = true;
        } else {
            ibShooting.setEnabled(false);
            shooting = false;
            finishActivity();
        }
    }

    private MCameraFragment getBackCameraFragment() {
        if (backCameraFragment == null) {
            backCameraFragment = MCameraFragment.newInstance(false);
            backCameraFragment.setContract(this);
        }
        return backCameraFragment;
    }

    private MCameraFragment getFrontCameraFragment() {
        if (frontCameraFragment == null) {
            frontCameraFragment = MCameraFragment.newInstance(true);
            frontCameraFragment.setContract(this);
        }
        return frontCameraFragment;
    }

    public static TakePhotoFragment newInstance(Bundle arguments) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnClick(R.id.ib_shooting)
    public void takePhotograph() {
        // A press while no camera fragment is ready is ignored, and the button stays enabled.
        if (currentCameraFragment != null && currentCameraFragment.isCameraReady()) {
            LoadingDialog.show(getActivity(), R.string.save_local_ing);
            ibShooting.setEnabled(false);
            // On success, onPictureSaved dismisses the dialog and re-enables the button. On a
            // thrown exception, the same happens after a 300 ms delay, with a toast only for the
            // auto-focus message.
            try {
                currentCameraFragment.takePicture();
            } catch (Exception e) {
                String message = e.getMessage();
                if (StringUtil.isNotEmpty(message) && message.equals("Camera cannot take a picture while auto-focusing")) {
                    ToastUtil.show(getContext(), R.string.auto_focusing);
                }
                TaskUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ibShooting.setEnabled(true);
                    }
                }, 300);
            }
        }
    }

    @OnClick(R.id.iv_cancle)
    public void cancleTake() {
        if (shooting) {
            toggleShooting(revealStartPoint);
        }
    }

    @OnClick(R.id.iv_oerturnphotograph)
    public void oerturnPhotograph(ImageView ivFlipCamera) {
        if (currentCameraFragment != null && currentCameraFragment.isCameraReady()) {
            switchCamera();
        }
    }


    private void switchCamera() {
        // With a single camera, switching does nothing.
        if (!hasMultipleCameras) {
            return;
        }

        if (currentCameraFragment != null) {
            // The outgoing fragment is paused directly before it is replaced.
            currentCameraFragment.onPause();
        }
        if (!useFrontCamera) {
            useFrontCamera = true;
            currentCameraFragment = getFrontCameraFragment();
        } else {
            useFrontCamera = false;
            currentCameraFragment = getBackCameraFragment();
        }

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.v_camera, currentCameraFragment);
        fragmentTransaction.commit();

    }

    private void showCameraPreview() {
        // The preview always starts on the back camera, and useFrontCamera is reset so
        // switchCamera and setFlash see the right side.
        useFrontCamera = false;
        currentCameraFragment = getBackCameraFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.v_camera, currentCameraFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void onPictureSaved(PictureTransaction xact, File outputFile) {
        LoadingDialog.dismiss();
        // The button is re-enabled through the handler rather than touched directly in this
        // callback.
        handler.sendEmptyMessage(0);
        if (outputFile != null) {
            UCropManager.startCropFromFile(this, outputFile);
        }

    }

    @OnClick(R.id.iv_flash)
    public void setFlash(ImageView ivFlash) {
        if (currentCameraFragment != null && currentCameraFragment.isCameraReady()) {
            // Flash cycles only on the back camera. The next mode comes from the camera's current
            // mode, not the flashMode field: off goes to auto, auto to on, and on to off. For
            // example, a reported auto sets FLASH_MODE_ON and ic_flash_on. Any other reported mode
            // keeps the previous flashMode and shows the off icon.
            if (!useFrontCamera) {
                String flashModel = currentCameraFragment.getFlashMode();
                AnimationHelper.getInstance().animateClick(ivFlash);
                int flashResId = R.mipmap.ic_flash_off;
                if (Camera.Parameters.FLASH_MODE_OFF.equals(flashModel)) {
                    flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                    flashResId = R.mipmap.ic_flash_aut;
                } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(flashModel)) {
                    flashMode = Camera.Parameters.FLASH_MODE_ON;
                    flashResId = R.mipmap.ic_flash_on;
                } else if (Camera.Parameters.FLASH_MODE_ON.equals(flashModel)) {
                    flashResId = R.mipmap.ic_flash_off;
                    flashMode = Camera.Parameters.FLASH_MODE_OFF;
                }
                // If setFlashMode throws, the exception is dropped and the icon keeps its old
                // image.
                try {
                    currentCameraFragment.setFlashMode(flashMode);
                    ivFlash.setImageResource(flashResId);
                } catch (Exception ignored) {
                }
            }
        }

    }

    @OnClick(R.id.iv_pickphotograph)
    public void pickFromGallery(ImageView ivPickPhoto) {
        if (presenter != null) {
            // The 1 passed here matches the case onActivityResult handles for a picked image.
            presenter.openGallery(this, getString(R.string.label_select_picture), 1);
        } else {
            ToastUtil.show(getActivity(), "数据丢失，请重新打开改页面");
        }
    }

    private void returnResult(String uri) {
        Intent intent = new Intent();
        // The key matches TakePhotoActivity.getUriFromResult, which reads this result.
        intent.putExtra("key.uri", uri);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public boolean isBackHandled() {
        // While shooting, back closes the screen through toggleShooting and returns true so the
        // activity does not handle the press again.
        if (shooting) {
            toggleShooting(revealStartPoint);
            return true;
        } else {
            return false;
        }
    }
}
