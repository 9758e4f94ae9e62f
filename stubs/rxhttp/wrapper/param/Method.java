// Stand-in for RxHttp's Method: the HTTP method of a Param.
package rxhttp.wrapper.param;

public enum Method {
    GET, HEAD, POST, PUT, PATCH, DELETE;

    public boolean isGet() { return this == GET; }
    public boolean isHead() { return this == HEAD; }
    public boolean isPost() { return this == POST; }
    public boolean isPut() { return this == PUT; }
    public boolean isPatch() { return this == PATCH; }
    public boolean isDelete() { return this == DELETE; }
}
