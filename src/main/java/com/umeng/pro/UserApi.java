package com.umeng.pro;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import vellanix.ezcx.net.apublic.base.RetrofitService;
import vellanix.ezcx.net.apublic.model.entity.LyUserBean;
import vellanix.ezcx.net.apublic.model.entity.UpImgBean;

/**
 * Client of the share-car ("dbc") user server, which the share-car H5 app signs in against. Its
 * requests carry urlname "lianyou" (user) and "lianyouImg" (pictures), so HeaderInterceptor sends
 * them to the dbc root. That server answers code "10000" for success.
 */
public class UserApi extends RetrofitService<UserApi.Service, UserApi> {

    interface Service {
        @Headers("urlname:lianyou")
        @POST("lianyou/user/getUserInfo")
        ApiCall<LyUserBean> getUserInfo(@Body RequestBody requestParams);

        @Headers("urlname:lianyouImg")
        @POST("lianyou/file/uploadImage")
        ApiCall<UpImgBean> uploadImage(@Body RequestBody requestParams);
    }

    private static volatile UserApi instance;

    private UserApi() {
    }

    public static UserApi getInstance() {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<Service> getServiceClass() {
        return Service.class;
    }

    /** The share-car account (and its token) of the signed-in user, found by the user's account. */
    public ApiCall<LyUserBean> getUserInfo(String account) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("account", account);
        return getService().getUserInfo(params.build());
    }

    /** Uploads the picture file at this path; the answer names where the server keeps it. */
    public ApiCall<UpImgBean> uploadImage(String filename) {
        File file = new File(filename);
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.addPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        return getService().uploadImage(params.build());
    }
}
