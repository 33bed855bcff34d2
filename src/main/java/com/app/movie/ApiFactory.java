package com.app.movie;

/**
 * 接口实例：有实现类的接口交给实现类，其余按 Retrofit 接口建在 ServerConfig.apiUrl 上
 */
public class ApiFactory {

    public static <T> T create(Class<T> service) {
        Object api;
        if (service == MovieApi2.class) {
            api = new MovieDataSource();
        } else if (service == CollectApi.class) {
            api = new UserApiImpl();
        } else if (service == CardApi.class) {
            api = new CardApiImpl();
        } else if (service == SearchApi.class) {
            api = new SearchApiImpl();
        } else if (service == SubjectApi.class) {
            api = new SubjectApiImpl();
        } else if (service == RankApi.class) {
            api = new RankApiImpl();
        } else if (service == ConfigApi.class) {
            api = new ConfigRepository();
        } else if (service == GuessYouLikeApi.class) {
            api = new LikeRepository();
        } else if (service == IpApi.class) {
            api = new IpApiImpl();
        } else {
            api = new BaseApiClient() {
            }.retrofit.create(service);
        }
        return service.cast(api);
    }
}
