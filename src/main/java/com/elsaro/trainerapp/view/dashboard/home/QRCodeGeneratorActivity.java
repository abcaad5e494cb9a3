/*
 * Shows a QR code for the string passed in the url extra and lets the user save it as a JPEG in
 * the public Downloads folder. onCreate encodes the text into a 500 by 500 matrix, copies it into
 * a pixel array and keeps the resulting bitmap in qrBitmap. The save button writes that bitmap
 * under a random name and asks the media scanner to index it. If encoding fails, qrBitmap stays
 * null and saving only shows an error toast.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class QRCodeGeneratorActivity extends androidx.appcompat.app.AppCompatActivity {
    public ImageView qrImageView, closeButton;
    public Button saveButton;
    public String url = "";
    /**
     * Stays null until encoding succeeds; the save handler checks it before writing.
     */
    public Bitmap qrBitmap=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_generator);

        qrImageView =findViewById(R.id.qrCodeImageView);
        closeButton =findViewById(R.id.backButton);
        saveButton =findViewById(R.id.downloadButton);

        try {
            Intent intent = getIntent();
            url=intent.getStringExtra("url");
            MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
            // The size arguments ask the writer for a 500 by 500 matrix, matching the width and
            // height used for the bitmap below.
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 500, 500, null);
            int width = 500;
            int height = 500;
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major copy: cell x=3, y=2 lands at index 2*500+3 = 1003; set cells
                    // become black and clear ones white.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride 500 match the row-major layout of the pixel array.
            bmp.setPixels(pixels, 0, 500, 0, 0, 500, 500);
            qrBitmap = bmp;
            qrImageView.setImageBitmap(bmp);
        } catch (WriterException e) {
            // Only WriterException is caught here; the image view is then left empty.
            e.printStackTrace();
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        if(null!=qrBitmap){

                            Random r = new Random();
                            // The random int can be negative, giving names like QRIMG_-123.jpg; a
                            // repeated number overwrites the earlier file.
                            String qrImgName="QRIMG_"+r.nextInt()+".jpg";
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/");
                            boolean doSave=true;
                            if(!dir.exists()){
                                // When the folder cannot be created, nothing is written and no
                                // message is shown.
                                doSave=dir.mkdirs();
                            }
                            if (doSave) {
                                File file = new File(dir,qrImgName);
                                String fileName= file.getAbsolutePath();
                                try {
                                    OutputStream fOut = new FileOutputStream(file);
                                    // Quality 100 is the highest JPEG setting.
                                    qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                    fOut.close();
                                } catch (Exception e) {
                                    // Any write error logs the target path and shows a toast.
                                    e.printStackTrace();
                                    AppLog.logError("File Path "+ file.getAbsolutePath()+"--"+fileName);
                                    Toast.makeText(QRCodeGeneratorActivity.this, "something went wrong!", Toast.LENGTH_SHORT).show();
                                    return;
                                }


                                // Asks the media scanner to index the new file so it shows in
                                // gallery apps; this and the success toast run only when writing
                                // succeeded.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                File f = new File(fileName);
                                Uri contentUri = Uri.fromFile(f);
                                intent.setData(contentUri);
                                sendBroadcast(intent);

                                CommonUtils.showMessageToast(QRCodeGeneratorActivity.this, "Image Saved Successfully.");

                            }


                        }else{
                            Toast.makeText(QRCodeGeneratorActivity.this, "something went wrong!", Toast.LENGTH_SHORT).show();
                        }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only finishes the activity; nothing is passed back to the caller.
                finish();
            }
        });



    }
}
