// Stand-in for com.baidu.utils.RecognizeService, helper code of the Baidu OCR demo (no registry serves it):
// recognises a card image through the OCR stand-in. ServiceListener gets the answer JSON, or on failure
// an error JSON {"error_code":..,"error_msg":..} (as the demo passes errors on); ServiceIdCardListener
// gets onResult(json) or onError(message).
package com.baidu.utils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RecognizeService {
    public interface ServiceListener {
        void onResult(String result);
    }

    public interface ServiceIdCardListener {
        void onResult(String result);

        void onError(String message);
    }

    private RecognizeService() {
    }

    public static void recVehicleLicense(String filePath, ServiceListener listener) {
        recognize(new File(filePath), listener);
    }

    public static void recDrivingLicense(String filePath, ServiceListener listener) {
        recognize(new File(filePath), listener);
    }

    public static void recDrivingLicense(File file, ServiceIdCardListener listener) {
        recognize(file, listener);
    }

    public static void recIDCardResult(File file, ServiceIdCardListener listener) {
        recognize(file, listener);
    }

    /**
     * All four rec methods end in the same answerFor call, so the card kind makes no difference
     * here: every call gets the one JSON set with OCR.setTestAnswer, while the demo sends each
     * kind to its own recognition call.
     */
    private static void recognize(File file, final ServiceListener listener) {
        OCR.getInstance().answerFor(file, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(errorJson(error));
            }
        });
    }

    private static void recognize(File file, final ServiceIdCardListener listener) {
        OCR.getInstance().answerFor(file, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(error.getMessage());
            }
        });
    }

    private static String errorJson(OCRError error) {
        try {
            return new JSONObject().put("error_code", error.getErrorCode()).put("error_msg", error.getMessage()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
