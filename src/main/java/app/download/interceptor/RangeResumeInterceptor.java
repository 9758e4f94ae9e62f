/*
 * OkHttp interceptor that resumes a download by adding a Range header when the request carries a
 * non-negative ResumeOffset tag, then re-tags the rebuilt request with an OffsetTag holding the
 * same offset.
 */
package app.download.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import download.ResumeOffset;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 设置请求头中的header RANGE字段的拦截器<br>
 * 实现断点下载功能<br>
 */

public class RangeResumeInterceptor implements Interceptor {

  @NotNull
  @Override
  public Response intercept(@NotNull Chain chain) throws IOException {
    Request request = chain.request();

    ResumeOffset offsetTag = request.tag(ResumeOffset.class);
    if (offsetTag != null) {
      long resumeOffset = offsetTag.getOffset();
      // A negative offset, like a missing tag, sends the request on unchanged.
      if (resumeOffset >= 0) {
        Request.Builder newRequestBuilder = request.newBuilder();
        // Open-ended range: offset 1024 gives "bytes=1024-", asking for every byte from 1024 to
        // the end.
        String range = "bytes=" + resumeOffset + "-";
        newRequestBuilder.header("Range", range);
        newRequestBuilder.tag(ResumeTags.OffsetTag.class, new ResumeTags.OffsetTag(resumeOffset));
        request = newRequestBuilder.build();

      }
    }
    return chain.proceed(request);
  }

}
