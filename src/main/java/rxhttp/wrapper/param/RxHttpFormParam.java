package rxhttp.wrapper.param;

import android.content.Context;
import android.net.Uri;

import annotation.NonNull;
import annotation.Nullable;

import entity.UploadFile;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builder for form and multipart requests. Setters return this directly instead of casting.
 */
public class RxHttpFormParam extends RxHttpAbstractSendParam<i_2, RxHttpFormParam> {

    public RxHttpFormParam(i_2 param) {
        super(param);
    }

    public RxHttpFormParam addMultipartPart(MultipartBody.Part part) {
        param.o(part);
        return this;
    }

    public RxHttpFormParam addPart(String key, String value, RequestBody requestBody) {
        param.z(key, value, requestBody);
        return this;
    }

    public RxHttpFormParam addHeadersPart(Headers headers, RequestBody requestBody) {
        param.H(headers, requestBody);
        return this;
    }

    @Deprecated
    public RxHttpFormParam addAllPartsDeprecated(List<? extends UploadFile> partList) {
        return addParts(partList);
    }

    public RxHttpFormParam addParts(List<? extends UploadFile> partList) {
        param.B(partList);
        return this;
    }

    public RxHttpFormParam addFileField(String key, File file) {
        param.F(key, file);
        return this;
    }

    public RxHttpFormParam addFileFieldNamed(String key, File file, String fileName) {
        param.c(key, file, fileName);
        return this;
    }

    public <T> RxHttpFormParam addPartMap(Map<String, T> partMap) {
        param.I(partMap);
        return this;
    }

    public <T> RxHttpFormParam addPartList(String key, List<T> valueList) {
        param.d(key, valueList);
        return this;
    }

    //** 字节作为参数 ***********************************************************************************/

    public RxHttpFormParam addByteArrayPart(@Nullable MediaType mediaType, byte[] content) {
        param.E(mediaType, content);
        return this;
    }

    public RxHttpFormParam addByteArrayRangePart(@Nullable MediaType mediaType, byte[] content, int offset, int counts) {
        param.w(mediaType, content, offset, counts);
        return this;
    }

    public RxHttpFormParam addBodyPart(RequestBody body) {
        param.s(body);
        return this;
    }

    //** uri作为参数 ********************************************************************************/

    public RxHttpFormParam addUriPart(Context context, Uri uri) {
        // The body is read from the Uri at call time and added without a part name.
        RequestBody body = rxhttp.wrapper.utils.l_2.f(uri, context);
        param.s(body);
        return this;
    }

    public RxHttpFormParam addUriPartWithType(Context context, Uri uri, @Nullable MediaType type) {
        RequestBody body = rxhttp.wrapper.utils.l_2.h(uri, context, 0L, type);
        param.s(body);
        return this;
    }

    public RxHttpFormParam addNamedUriPart(Context context, String name, Uri uri) {
        // Unlike addUriPart, this part carries the given name.
        MultipartBody.Part part = rxhttp.wrapper.utils.l_2.a(uri, context, name);
        param.o(part);
        return this;
    }

    public RxHttpFormParam addNamedUriPartWithType(Context context, String name, Uri uri, @Nullable MediaType type) {
        // The file name is read from the Uri first, then set on the part together with the name
        // and type.
        String fileName = rxhttp.wrapper.utils.l_2.j(uri, context);
        MultipartBody.Part part = rxhttp.wrapper.utils.l_2.d(uri, context, name, fileName, 0L, type);
        param.o(part);
        return this;
    }

    public RxHttpFormParam addFileUriPart(Context context, String key, String fileName, Uri uri) {
        MultipartBody.Part part = rxhttp.wrapper.utils.l_2.b(uri, context, key, fileName);
        param.o(part);
        return this;
    }

    public RxHttpFormParam addFileUriPartWithType(Context context, String key, String fileName, Uri uri, @Nullable MediaType type) {
        MultipartBody.Part part = rxhttp.wrapper.utils.l_2.d(uri, context, key, fileName, 0L, type);
        param.o(part);
        return this;
    }

    public RxHttpFormParam addUriParts(Context context, List<Uri> uriList) {
        // Adds one part per Uri, in list order. An empty list adds nothing; a null list throws
        // NullPointerException.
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
        // Every Uri in the list gets the same part name.
        for (Uri uri : uriList) {
            addNamedUriPart(context, name, uri);
        }
        return this;
    }

    public RxHttpFormParam addUriPartsNamedWithType(Context context, String name, List<Uri> uriList, @Nullable MediaType type) {
        // Every Uri gets the same part name and content type, with a file name read from each Uri.
        for (Uri uri : uriList) {
            addNamedUriPartWithType(context, name, uri, type);
        }
        return this;
    }

    public RxHttpFormParam addUriPartMap(Context context, Map<String, Uri> maps) {
        // Parts follow the map's iteration order. Each key becomes the part name for its Uri.
        for (Map.Entry<String, Uri> entry : maps.entrySet()) {
            addNamedUriPart(context, entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RxHttpFormParam clearParts() {
        param.N0();
        return this;
    }

    public RxHttpFormParam addFormRaw(String json) {
        param.O0(json);
        return this;
    }

    /**
     * The map must not be null.
     */
    public RxHttpFormParam setFormParams(@NonNull Map<String, ?> maps) {
        param.G0(maps);
        return this;
    }

    public RxHttpFormParam addFormParams(Map<String, ?> formParam) {
        param.U(formParam);
        return this;
    }

    public RxHttpFormParam addFormParamIf(String key, Object value, boolean addForm) {
        // Skips the field when addForm is false, so a chain can stay unbroken.
        if (addForm) {
            param.Q(key, value);
        }
        return this;
    }

    public RxHttpFormParam addFormParam(String key, Object value) {
        param.Q(key, value);
        return this;
    }

    public RxHttpFormParam addFormItem(UploadFile item) {
        param.a(item);
        return this;
    }

    public RxHttpFormParam addFormPart(String key, Object value) {
        param.H0(key, value);
        return this;
    }

    public RxHttpFormParam addFormField(String key, Object value) {
        param.P0(key, value);
        return this;
    }

    public RxHttpFormParam addEncodedFormField(String key, Object value) {
        param.Q0(key, value);
        return this;
    }

    public RxHttpFormParam setFormFlagA() {
        param.R0();
        return this;
    }

    public RxHttpFormParam setFormFlagB() {
        param.S0();
        return this;
    }

    public RxHttpFormParam setFormFlagC() {
        param.T0();
        return this;
    }

    public RxHttpFormParam setFormFlagD() {
        param.U0();
        return this;
    }

    public RxHttpFormParam setFormFlagE() {
        param.V0();
        return this;
    }

    public RxHttpFormParam setFormMediaType(MediaType mediaType) {
        param.W0(mediaType);
        return this;
    }

    public RxHttpFormParam addEncodedPart(String key, String value) {
        param.j(key, value);
        return this;
    }

    //** 废弃代码 *******************************************************************************/

    @Deprecated
    public <T> RxHttpFormParam addPartsDeprecated(String key, List<T> partList) {
        // Kept only as an alias of addPartList.
        return addPartList(key, partList);
    }
}
