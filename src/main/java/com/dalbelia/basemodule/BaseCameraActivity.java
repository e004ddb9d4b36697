/*
 * Base activity for a Camera2 preview that also saves JPEG images delivered to an ImageReader. The
 * camera opens only once both the TextureView's surface is ready and the permissions are granted:
 * whichever of the two callbacks arrives second calls chooseAndOpenCamera. When the device opens,
 * createCaptureSession picks a buffer size, builds a one-image JPEG ImageReader, and starts a
 * repeating preview request with continuous autofocus on a session that holds both surfaces.
 * Images reaching the reader are written to photoPath, rotated from EXIF when needed, and handed
 * to onPhotoSaved. onStop turns off the torch, stops the repeating request and closes the device,
 * and onRestart opens the camera again.
 */
package com.dalbelia.basemodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ExifInterface;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.FileDownloader;
import app.storage2.LogUtils;
import app.storage2.PermissionUtils;
import app.storage2.ToastUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCameraActivity extends BaseActivity {

    public SurfaceTexture surfaceTexture;//--->设置相机预览目标
    public Surface previewSurface;//--->创建会话的时候,配置Surface方参数

    public ImageReader imageReader;
    public Surface imageSurface;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * every camera, session and image callback passed this handler runs on that thread.
     */
    public Handler backgroundHandler = new Handler();//--->开启会话的时候必须要的传递Handler参数

    public String cameraId = null;//--->获取CameraDevice的时候需要传递进去
    public CameraCharacteristics cameraCharacteristics = null;//会话中需要,该参数
    public CameraDevice cameraDevice = null;//--->会话中需要CameraDevice对象来创建会话
    public CameraCaptureSession captureSession;//--->关闭闪光灯时使用
    /**
     * This flag and permissionGranted together decide when the camera may open; each is set by its
     * own callback.
     */
    public boolean surfaceReady = false;//--->判断是否初始化成功,成功后再打开摄像头

    /**
     * Every saved image is written to this one path, so each capture replaces the previous file.
     */
    public String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Camera" + File.separator + "Camera2.png";//--->照片保存的地址

    public TextureView textureView;
    public boolean permissionGranted;

    /**
     * Called from initPreview after BaseActivity.onCreate has set the content and run the init
     * hooks, so the view it returns can come from the layout.
     */
    public abstract TextureView createTextureView();

    /**
     * Receives photoPath once the image, rotated if needed, has been written.
     */
    public abstract void onPhotoSaved(String path);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initPreview runs before the permission request, so the surface listener is in place
        // whichever callback fires first.
        initPreview();

        PermissionUtils.requestMissingPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, this::onPermissionResult);



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Passes the system's result on to PermissionUtils, the helper that made the request in
        // onCreate.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void onPermissionResult(boolean isGranted) {

        // When granted but the surface is not ready yet, onSurfaceTextureAvailable opens the
        // camera later. A denial shows a toast and closes the screen.
        if (isGranted) {
            permissionGranted = true;
            if (surfaceReady) {
                chooseAndOpenCamera();
            }
        } else {
            ToastUtils2.showToast("权限不足");
            finish();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The device was closed in onStop, so it is opened again here.
        chooseAndOpenCamera();
    }


    @Override
    public void onStop() {
        super.onStop();

        // The torch is switched off first, while the session is still running, because its request
        // goes through captureSession.
        if (flashOn) {        //关闭闪光灯
            setFlashlight(false);
        }

        if (captureSession != null) {
            try {
                // Failures are only printed, so closing the device below still happens.
                captureSession.stopRepeating(); //停止捕捉会话
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cameraDevice != null) {
            cameraDevice.close();         //关闭相机
        }

    }


    /**
     *  ----------------------------------------------------------
     *  **********        初始化TextureView           ****************
     *  ----------------------------------------------------------
     */
    public final void initPreview() {

        LogUtils.error("初始化 摄像头");

        textureView = createTextureView();

        //-----------------------------------------------------
        //---------  设置TextureView回调   监听SurfaceTexture回调
        //-----------------------------------------------------
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                LogUtils.debug("SurfaceTexture 初始化完成 " + width + " : " + height);


                //获取预览surface ---->>> 创建会话的时候使用
                surfaceTexture = surface;
                // This Surface is the preview target reused by the session, by the preview request
                // and by setFlashlight.
                previewSurface = new Surface(surfaceTexture);
                surfaceReady = true;

                if (permissionGranted) {
                    chooseAndOpenCamera();
                }

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtils.debug("SurfaceTexture onSurfaceTextureSizeChanged " + width + " : " + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }

        });

    }


    /**
     *  ----------------------------------------------------------
     *  **********        选择并且打开相机           ****************
     *  ----------------------------------------------------------
     *
     *   1 从当前所有的相机中,遍历进行选择前置摄像头,还是后置摄像头
     */
    @SuppressLint("MissingPermission")
    public final void chooseAndOpenCamera() {
        //判断相机是否可用
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != null) {
            try {

                String[] allCameras = cameraManager.getCameraIdList();
                // An empty camera list shows a toast and leaves cameraId and the device unset.
                if (allCameras.length == 0) {
                    LogUtils.debug("没有检测到摄像头");
                    Toast.makeText(this, "没有检测到摄像头", Toast.LENGTH_SHORT).show();
                    return;
                }

                //寻找后置摄像头,否则默认为第一个摄像头
                for (String candidateId : allCameras) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(candidateId);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    LogUtils.debug("遍历所有相机：" + candidateId + " -- 类型（前置0，后置1）：" + facing);
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraId = candidateId;
                        cameraCharacteristics = characteristics;
                        break;
                    }
                }

                // On a reopen from onRestart the fields still hold the earlier choice, so this
                // fallback only runs when no choice has been made yet.
                if (cameraCharacteristics == null) {
                    LogUtils.debug("没有后置摄像头，自动选择第一个摄像头");
                    cameraId = allCameras[0];
                    cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                }


                //有相机权限时才打开相机
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.debug("打开相机");

                    cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                        @Override
                        public void onOpened(@NonNull CameraDevice camera) {
                            //获取到相机之后,创建会话,主要是设定预览参数和 CameraCaptureSession.StateCallback回调
                            cameraDevice = camera;
                            // Storing the device before creating the session matters, because
                            // createCaptureSession and setFlashlight both read cameraDevice.
                            createCaptureSession();
                        }

                        @Override
                        public void onDisconnected(@NonNull CameraDevice camera) {
                            LogUtils.debug("相机 onDisconnected");
                            // On disconnect or error the device is closed, but cameraDevice keeps
                            // the closed object.
                            camera.close();
                        }

                        @Override
                        public void onError(@NonNull CameraDevice camera, int error) {
                            LogUtils.debug("相机 onError");
                            camera.close();
                        }

                        @Override
                        public void onClosed(@NonNull CameraDevice camera) {
                            super.onClosed(camera);
                            LogUtils.debug("相机 onClosed");
                        }
                    }, backgroundHandler);

                } else {
                    LogUtils.debug("权限不足");
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     *  ----------------------------------------------------------
     *  **********        创建并且开始会话           ****************
     *  ----------------------------------------------------------
     *   选择与 textureView 宽高比最接近的预览尺寸,创建 ImageReader 与会话,并开始重复预览请求
     */
    public final void createCaptureSession() {
        // Preconditions: cameraCharacteristics, cameraDevice, surfaceTexture, previewSurface and a
        // laid-out textureView must all be set, which holds when this is called from onOpened.
        StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {

            Size[] choices = map.getOutputSizes(SurfaceTexture.class);

            Size bestSize = null;
            float bestRatio = 1;

            //期望的图片宽高比
            float targetRatio = textureView.getWidth() * 1.0F / textureView.getHeight();
            LogUtils.error("预览View尺寸比例 --> " + textureView.getWidth() + " : " + textureView.getHeight() + " --> " + targetRatio);
            // If no supported size passes the filter below, the view's own size is used.
            bestSize = new Size(textureView.getWidth(),  textureView.getHeight());

            if (choices.length > 0) {

                // 遍历支持的图片大小
                for (Size choice : choices) {
                    // Sizes under 720 px high are skipped. Each candidate's ratio is height /
                    // width, and it replaces the best size only when it is closer to the target
                    // than the best so far. Because bestRatio starts at 1, the first pick must
                    // differ from the target by less than |1 - target|. Example with target
                    // 0.5625: 1440 x 1080 gives 0.75 (distance 0.1875 < 0.4375) and is taken; 1920
                    // x 1080 gives 0.5625, is taken, and ends the loop.
                    if (choice.getHeight() < 720) {
                        continue;
                    }
                    float ratio = choice.getHeight() * 1.0F / choice.getWidth();
                    if (Math.abs(ratio - targetRatio) < Math.abs(bestRatio - targetRatio)) {
                        bestSize = new Size(choice.getWidth(), choice.getHeight());
                        bestRatio = ratio;
                    }

                    // An exact match stops the search, so the log line below does not run for that
                    // size.
                    if (ratio == targetRatio) {
                        break;
                    }

                    LogUtils.error("支持预览尺寸比例 --> " + choice.getWidth() + " : " + choice.getHeight() + "  --->  " + ratio);
                }
            }

            //设置默认消息缓冲区大小
            surfaceTexture.setDefaultBufferSize(bestSize.getWidth(), bestSize.getHeight());
            LogUtils.error("DefaultBufferSize --> " + bestSize.getWidth() + " : " + bestSize.getHeight());

            // With maxImages of 1, the reader holds one JPEG at a time.
            imageReader = ImageReader.newInstance(bestSize.getWidth(), bestSize.getHeight(), ImageFormat.JPEG, 1);

            imageReader.setOnImageAvailableListener(reader -> {
                processCapturedImage(reader);
            }, backgroundHandler);

            imageSurface = imageReader.getSurface();

            //目标容器，可以添加多个surface回调, 先处理surface状态监听
            List<Surface> outputTargetList = new ArrayList<>();
            outputTargetList.add(previewSurface);
            outputTargetList.add(imageSurface);
            try {
                cameraDevice.createCaptureSession(outputTargetList, new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession session) {
                        try {
                            LogUtils.error("成功创建摄像头的会话通道，设置自动聚焦");
                            // The session is stored for onStop and setFlashlight.
                            captureSession = session;
                            //创建捕捉请求
                            CaptureRequest.Builder previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            previewBuilder.addTarget(previewSurface);//直接设置为预览,所有的数据都响应到这个Surface中

                            //设置对焦模式,自动聚焦模式
                            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                            CaptureRequest captureRequest = previewBuilder.build();
                            //进入重复请求状态
                            session.setRepeatingRequest(captureRequest, null, backgroundHandler);

                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                    }
                }, backgroundHandler);//设置上Handler
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }


    private void processCapturedImage(ImageReader reader) {
        // The image is written straight from the reader to photoPath; nothing else happens if that
        // save fails.
        FileDownloader.createFile(photoPath, true);
        boolean saveOk = FileDownloader.saveImage(reader, photoPath);
        if (saveOk) {

            /**
             * 读取照片的exif矫正角度,需要时旋转后重新保存
             */
            int exifRotation = readExifRotation(photoPath);
            // Example: an EXIF value of ORIENTATION_ROTATE_90 gives 90, so the decoded bitmap is
            // rotated 90 degrees and written back over the same file. onPhotoSaved is called only
            // if that rewrite succeeds. A result of 0 reports the file as it was saved.
            if (exifRotation != 0) {

                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);

                Bitmap rotateBitmap = LazyUtils.rotateBitmapByDegree(bitmap, exifRotation);
                boolean isSaved = savePhoto(rotateBitmap);
                if (isSaved) {
                    onPhotoSaved(photoPath);
                }

                LogUtils.error("矫正照片 --> " + rotateBitmap.getWidth() + ":" + rotateBitmap.getHeight());
            } else {
                onPhotoSaved(photoPath);
            }

        }
    }

    /**
     * Set only inside the capture callback of setFlashlight, so it keeps its old value until a
     * torch request completes; a failed capture leaves it unchanged.
     */
    public boolean flashOn = false;

    /**
     * Needs an open cameraDevice and a configured captureSession. It builds a new preview request
     * with the torch on or off and makes it the session's repeating request in place of the
     * current one.
     */
    public void setFlashlight(final boolean isOpen) {
        try {

            //创建捕捉请求
            CaptureRequest.Builder previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(previewSurface);//直接设置为预览,所有的数据都响应到这个Surface中

            if (isOpen) {
                //open flashlight
                previewBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);   //camera2
            } else {
                previewBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);  //camera2
            }


            CaptureRequest captureRequest = previewBuilder.build();
            //进入重复请求状态
            captureSession.setRepeatingRequest(captureRequest, new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    LogUtils.error("闪光灯执行成功：" + isOpen);
                    flashOn = isOpen;
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    LogUtils.error("闪光灯执行失败" + isOpen);
                }
            }, backgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    //通过 ExifInterface检测 丢失的exif 矫正角度,是在旋转之前
    public static int readExifRotation(String filePath) {

        // An unreadable file is logged and gives 0.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            LogUtils.error("cannot read exif " + e);
        }

        if (exif != null) {
            // A missing tag reads as -1. ORIENTATION_NORMAL, the flip and transpose values, and
            // anything else fall through to 0, so only pure 90, 180 and 270 rotations are
            // reported.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                // We only recognize a subset of orientation tag values
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                }
            }
        }
        return 0;
    }


    // 保存bitmap 到 photoPath
    public boolean savePhoto(Bitmap bitmap) {
        // Overwrites the image at photoPath with the given bitmap and returns FileDownloader's
        // result.
        return FileDownloader.saveBitmap(bitmap, photoPath);
    }





}
