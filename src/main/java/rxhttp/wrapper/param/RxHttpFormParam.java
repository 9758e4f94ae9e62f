/*
 * Builder for form and multipart requests. It adds form fields, files, byte arrays, RequestBody
 * parts and content Uris to a FormParam and picks the multipart subtype. Uri inputs are turned
 * into RequestBody or MultipartBody.Part objects by UriUtil with the given Context. The list and
 * map variants repeat a single-item method once per element, in iteration order, and every method
 * returns this so calls chain with the inherited RxHttp setters.
 */
package rxhttp.wrapper.param;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rxhttp.wrapper.entity.UpFile;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxHttpFormParam extends RxHttpAbstractSendParam<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    /**
     * There are three ways to add a ready-made part: a MultipartBody.Part as is, a form-data part
     * under key with fileName, or a part with its own Headers.
     */
    public RxHttpFormParam addMultipartPart(MultipartBody.Part part) {
        param.addPart(part);
        return this;
    }

    public RxHttpFormParam addPart(String key, String fileName, RequestBody requestBody) {
        param.addFormDataPart(key, fileName, requestBody);
        return this;
    }

    public RxHttpFormParam addHeadersPart(Headers headers, RequestBody requestBody) {
        param.addPart(headers, requestBody);
        return this;
    }

    @Deprecated
    public RxHttpFormParam addAllPartsDeprecated(List<? extends UpFile> partList) {
        // Deprecated alias of addParts.
        return addParts(partList);
    }

    public RxHttpFormParam addParts(List<? extends UpFile> partList) {
        // Accepts a list of any UpFile subclass and hands it to param.addFiles as given.
        param.addFiles(partList);
        return this;
    }

    public RxHttpFormParam addFileField(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttpFormParam addFile(String key, String filePath) {
        // Only wraps the path in a File and forwards it to addFileField; nothing here checks that
        // the file exists.
        return addFileField(key, new File(filePath));
    }

    public RxHttpFormParam addFileFieldNamed(String key, File file, String fileName) {
        param.addFile(key, file, fileName);
        return this;
    }

    public <T> RxHttpFormParam addPartMap(Map<String, T> partMap) {
        // addPartMap and addPartList both reach param.addFiles: one with a map of keys to values,
        // the other with a single key for every value in the list.
        param.addFiles(partMap);
        return this;
    }

    public <T> RxHttpFormParam addPartList(String key, List<T> valueList) {
        param.addFiles(key, valueList);
        return this;
    }

    //** 字节作为参数 ***********************************************************************************/

    public RxHttpFormParam addByteArrayPart(@Nullable MediaType mediaType, byte[] content) {
        // Byte-array and RequestBody parts carry no field name. The mediaType may be null, and the
        // range variant also forwards offset and counts.
        param.addPart(mediaType, content);
        return this;
    }

    public RxHttpFormParam addByteArrayRangePart(@Nullable MediaType mediaType, byte[] content, int offset, int counts) {
        param.addPart(mediaType, content, offset, counts);
        return this;
    }

    public RxHttpFormParam addBodyPart(RequestBody body) {
        param.addPart(body);
        return this;
    }

    //** uri作为参数 ********************************************************************************/

    public RxHttpFormParam addUriPart(Context context, Uri uri) {
        // Builds the body from the Uri and Context and adds it without a field name; the typed
        // variant also passes 0L and the given type to UriUtil.
        RequestBody body = rxhttp.wrapper.utils.UriUtil.asRequestBody(uri, context);
        param.addPart(body);
        return this;
    }

    public RxHttpFormParam addUriPartWithType(Context context, Uri uri, @Nullable MediaType type) {
        RequestBody body = rxhttp.wrapper.utils.UriUtil.asRequestBody(uri, context, 0L, type);
        param.addPart(body);
        return this;
    }

    public RxHttpFormParam addNamedUriPart(Context context, String name, Uri uri) {
        // The part name goes to UriUtil.asPart. The typed variant first looks up the display name
        // with UriUtil.displayName and passes it as the file name, together with 0L and the type.
        MultipartBody.Part part = rxhttp.wrapper.utils.UriUtil.asPart(uri, context, name);
        param.addPart(part);
        return this;
    }

    public RxHttpFormParam addNamedUriPartWithType(Context context, String name, Uri uri, @Nullable MediaType type) {
        String fileName = rxhttp.wrapper.utils.UriUtil.displayName(uri, context);
        MultipartBody.Part part = rxhttp.wrapper.utils.UriUtil.asPart(uri, context, name, fileName, 0L, type);
        param.addPart(part);
        return this;
    }

    public RxHttpFormParam addFileUriPart(Context context, String key, String fileName, Uri uri) {
        // In these two variants the caller supplies both the key and the file name.
        MultipartBody.Part part = rxhttp.wrapper.utils.UriUtil.asPart(uri, context, key, fileName);
        param.addPart(part);
        return this;
    }

    public RxHttpFormParam addFileUriPartWithType(Context context, String key, String fileName, Uri uri, @Nullable MediaType type) {
        MultipartBody.Part part = rxhttp.wrapper.utils.UriUtil.asPart(uri, context, key, fileName, 0L, type);
        param.addPart(part);
        return this;
    }

    public RxHttpFormParam addUriParts(Context context, List<Uri> uriList) {
        // Each element goes through addUriPart in list order. An empty list adds nothing, and a
        // null list throws NullPointerException in the for-each loop.
        for (Uri uri : uriList) {
            addUriPart(context, uri);
        }
        return this;
    }

    public RxHttpFormParam addUriPartsWithType(Context context, List<Uri> uriList, @Nullable MediaType type) {
        for (Uri uri : uriList) {
            addUriPartWithType(context, uri, type);
        }
        return this;
    }

    public RxHttpFormParam addUriPartsNamed(Context context, String name, List<Uri> uriList) {
        // Every Uri in the list is added under the same name, so each call adds one part per
        // element, all sharing that name.
        for (Uri uri : uriList) {
            addNamedUriPart(context, name, uri);
        }
        return this;
    }

    public RxHttpFormParam addUriPartsNamedWithType(Context context, String name, List<Uri> uriList, @Nullable MediaType type) {
        for (Uri uri : uriList) {
            addNamedUriPartWithType(context, name, uri, type);
        }
        return this;
    }

    public RxHttpFormParam addUriPartMap(Context context, Map<String, Uri> maps) {
        // Each entry's key becomes the part name for its Uri; parts follow the map's own iteration
        // order, so a HashMap gives no fixed order.
        for (Map.Entry<String, Uri> entry : maps.entrySet()) {
            addNamedUriPart(context, entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RxHttpFormParam clearParts() {
        param.clearParts();
        return this;
    }

    public RxHttpFormParam addFormRaw(String json) {
        param.addFormRaw(json);
        return this;
    }

    public RxHttpFormParam setFormParams(@NonNull Map<String, ?> maps) {
        param.setFormParams(maps);
        return this;
    }

    public RxHttpFormParam addFormParams(Map<String, ?> formParam) {
        param.addFormParams(formParam);
        return this;
    }

    public RxHttpFormParam addFormParamIf(String key, Object value, boolean addForm) {
        // When addForm is false, param is not touched and the key and value are ignored.
        if (addForm) {
            param.addFormParam(key, value);
        }
        return this;
    }

    public RxHttpFormParam addFormParam(String key, Object value) {
        param.addFormParam(key, value);
        return this;
    }

    public RxHttpFormParam addFormItem(UpFile item) {
        param.addFile(item);
        return this;
    }

    public RxHttpFormParam addFormPart(String key, Object value) {
        param.addFormPart(key, value);
        return this;
    }

    public RxHttpFormParam addFormField(String key, Object value) {
        param.addFormField(key, value);
        return this;
    }

    public RxHttpFormParam addEncodedFormField(String key, Object value) {
        param.addEncoded(key, value);
        return this;
    }

    public RxHttpFormParam setMultiForm() {
        // These setters choose the multipart subtype on param; setMultiType takes any MediaType.
        param.setMultiForm();
        return this;
    }

    public RxHttpFormParam setMultiMixed() {
        param.setMultiMixed();
        return this;
    }

    public RxHttpFormParam setMultiAlternative() {
        param.setMultiAlternative();
        return this;
    }

    public RxHttpFormParam setMultiDigest() {
        param.setMultiDigest();
        return this;
    }

    public RxHttpFormParam setMultiParallel() {
        param.setMultiParallel();
        return this;
    }

    public RxHttpFormParam setMultiType(MediaType mediaType) {
        param.setMultiType(mediaType);
        return this;
    }

    public RxHttpFormParam addEncodedPart(String key, String value) {
        param.addEncodedPart(key, value);
        return this;
    }

    //** 废弃代码 *******************************************************************************/

    @Deprecated
    public <T> RxHttpFormParam addPartsDeprecated(String key, List<T> partList) {
        // Deprecated alias of addPartList.
        return addPartList(key, partList);
    }
}
