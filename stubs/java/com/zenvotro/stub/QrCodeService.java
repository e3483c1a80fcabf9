// Stands in for the outside QR-image service that CommonConstant.GET_QR_CODE names
// (/v1/create-qr-code/?size=WxH&ecc=L|M|Q|H&data=...): on the stub server's host, it answers a PNG
// of the QR code of the whole `data` value at the asked size, drawn by the served zxing.
package com.zenvotro.stub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class QrCodeService {

    static final String PATH = "/v1/create-qr-code/";

    private QrCodeService() {
    }

    static void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        StubServer.parseForm(ex.getRequestURI().getRawQuery(), params);
        String data = params.get("data");
        String[] size = params.getOrDefault("size", "200x200").split("x");
        byte[] png;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(params.getOrDefault("ecc", "L")));
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE,
                    Integer.parseInt(size[0]), Integer.parseInt(size[size.length - 1]), hints);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(matrix, "PNG", out);
            png = out.toByteArray();
        } catch (WriterException | RuntimeException e) {
            System.out.println("[stub] GET " + PATH + " " + params + " -> 400 " + e);
            StubServer.send(ex, 400, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        System.out.println("[stub] GET " + PATH + " data=" + data + " -> PNG " + png.length + " bytes");
        StubServer.send(ex, 200, "image/png", png);
    }
}
