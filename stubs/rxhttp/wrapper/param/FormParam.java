// Stand-in for RxHttp's FormParam: a url-encoded form, or a multipart body once a part or file is added
// (or a multipart type is set).
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.UpFile;

public class FormParam extends AbstractBodyParam<FormParam> {
    private final List<String[]> fields = new ArrayList<>();   // {key, value, "1" when encoded}
    private final List<MultipartBody.Part> parts = new ArrayList<>();
    private MediaType multiType;

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        if (value == null) {
            fields.removeIf(f -> f[0].equals(key));
            removeAllQuery(key);
            return this;
        }
        if (value instanceof File) return addFile(key, (File) value);
        if (value instanceof UpFile) return addFile((UpFile) value);
        fields.add(new String[]{key, String.valueOf(value), null});
        return this;
    }

    public FormParam addFormParam(String key, Object value) { return add(key, value); }
    public FormParam addFormField(String key, Object value) { return add(key, value); }

    public FormParam addEncoded(String key, Object value) {
        fields.add(new String[]{key, String.valueOf(value), "1"});
        return this;
    }

    public FormParam addFormPart(String key, Object value) {
        return addPart(MultipartBody.Part.createFormData(key, String.valueOf(value)));
    }

    public FormParam addEncodedPart(String key, String value) { return addEncoded(key, value); }

    public FormParam addFormParams(Map<String, ?> map) { return addAll(map); }

    public FormParam setFormParams(Map<String, ?> map) {
        fields.clear();
        return addAll(map);
    }

    /** A JSON object string whose members become form fields. */
    public FormParam addFormRaw(String json) {
        com.google.gson.JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : object.entrySet()) {
            com.google.gson.JsonElement v = e.getValue();
            add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return this;
    }

    public FormParam addPart(MultipartBody.Part part) {
        parts.add(part);
        return this;
    }

    public FormParam addPart(RequestBody body) { return addPart(MultipartBody.Part.create(body)); }
    public FormParam addPart(Headers headers, RequestBody body) { return addPart(MultipartBody.Part.create(headers, body)); }

    public FormParam addFormDataPart(String key, String fileName, RequestBody body) {
        return addPart(MultipartBody.Part.createFormData(key, fileName, body));
    }

    public FormParam addPart(MediaType contentType, byte[] content) {
        return addPart(RequestBody.create(content, contentType));
    }

    public FormParam addPart(MediaType contentType, byte[] content, int offset, int byteCount) {
        return addPart(RequestBody.create(content, contentType, offset, byteCount));
    }

    public FormParam addFile(String key, File file) { return addFile(new UpFile(key, file)); }
    public FormParam addFile(String key, File file, String filename) { return addFile(new UpFile(key, file, filename)); }

    public FormParam addFile(UpFile file) {
        RequestBody body = RequestBody.create(file.getFile(), MediaType.parse(guessType(file.getFilename())));
        return addPart(MultipartBody.Part.createFormData(file.getKey(), file.getFilename(), body));
    }

    public FormParam addFiles(List<? extends UpFile> files) {
        for (UpFile f : files) addFile(f);
        return this;
    }

    public <T> FormParam addFiles(Map<String, T> fileMap) {
        for (Map.Entry<String, T> e : fileMap.entrySet()) add(e.getKey(), e.getValue());
        return this;
    }

    public <T> FormParam addFiles(String key, List<T> values) {
        for (T v : values) add(key, v);
        return this;
    }

    public FormParam clearParts() {
        parts.clear();
        return this;
    }

    public FormParam setMultiForm() { return setMultiType(MultipartBody.FORM); }
    public FormParam setMultiMixed() { return setMultiType(MultipartBody.MIXED); }
    public FormParam setMultiAlternative() { return setMultiType(MultipartBody.ALTERNATIVE); }
    public FormParam setMultiDigest() { return setMultiType(MultipartBody.DIGEST); }
    public FormParam setMultiParallel() { return setMultiType(MultipartBody.PARALLEL); }

    public FormParam setMultiType(MediaType multiType) {
        this.multiType = multiType;
        return this;
    }

    public boolean isMultipart() {
        return multiType != null || !parts.isEmpty();
    }

    private static String guessType(String name) {
        String type = name == null ? null : java.net.URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (isMultipart()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(multiType != null ? multiType : MultipartBody.FORM);
            for (String[] f : fields) builder.addFormDataPart(f[0], f[1]);
            for (MultipartBody.Part part : parts) builder.addPart(part);
            return checkLength(builder.build());
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String[] f : fields) {
            if ("1".equals(f[2])) builder.addEncoded(f[0], f[1]);
            else builder.add(f[0], f[1]);
        }
        return checkLength(builder.build());
    }
}
