/*
 * Owns one android.hardware.Camera: onResume opens the front or back camera chosen in the
 * arguments, and onPause releases it. The preview starts once both the camera and the
 * SurfaceView's surface exist, and whichever of the two arrives second triggers it. The ready flag
 * tracks whether a preview is running. takePicture saves the JPEG to the cache folder, restarts
 * the preview and hands the file to the contract. takePicture and setFlashMode both need the
 * camera to be open.
 */
package com.jalrator.textile.common.takephoto.camera;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.commonsware.cwac.camera.PictureTransaction;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Camera preview (front or back camera) that takes a picture into the cache folder and hands the
 * file to its contract. The camera is open only while the fragment is resumed.
 */
public class MCameraFragment extends Fragment implements SurfaceHolder.Callback {
    private static final String KEY_FRONT = "front";

    private Contract contract;
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * True only between a successful startPreview and the next pause, loss of the surface, or
     * shot.
     */
    private boolean ready;

    public interface Contract {
        void onPictureSaved(PictureTransaction xact, File outputFile);
    }

    public static MCameraFragment newInstance(boolean useFrontCamera) {
        MCameraFragment fragment = new MCameraFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FRONT, useFrontCamera);
        fragment.setArguments(args);
        return fragment;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // If opening throws a RuntimeException, camera stays null, no preview starts, and
            // getFlashMode returns null.
            camera = Camera.open(findCamera(requireArguments().getBoolean(KEY_FRONT)));
            // surfaceCreated does not fire again for a surface that already exists, so the preview
            // has to start here.
            if (holder != null) startPreview();
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    @Override
    public void onPause() {
        // The flag is cleared before the release so that isCameraReady already reads false while
        // the camera is let go.
        ready = false;
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private static int findCamera(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        // If no camera has the wanted facing, id 0 is used. For example, asking for the front
        // camera on a device whose only camera is a back camera at id 0 opens that back camera.
        return 0;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            ready = true;
        } catch (Exception e) {
            ready = false;
        }
    }

    public boolean isCameraReady() {
        return ready;
    }

    public void takePicture() {
        // The flag stays false until the JPEG callback has restarted the preview, so isCameraReady
        // reads false while a shot is in progress.
        ready = false;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // requireContext needs the fragment to still be attached when the picture arrives.
                File file = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (Exception e) {
                    // A failed write still reaches the contract, but with a null file.
                    file = null;
                }
                // The camera stops its preview after taking a picture, so the preview has to be
                // restarted before the next shot.
                cam.startPreview();
                ready = true;
                if (contract != null) {
                    contract.onPictureSaved(new PictureTransaction(), file);
                }
            }
        });
    }

    public String getFlashMode() {
        return camera == null ? null : camera.getParameters().getFlashMode();
    }

    public void setFlashMode(String flashMode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        ready = false;
    }
}
