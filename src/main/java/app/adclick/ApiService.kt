/*
 * Declares the app's server calls. Retrofit turns each into a POST relative to its base URL, and
 * because these are suspend functions that return a body type, they throw instead of returning on
 * a non-2xx reply or a network failure. Calls come in three shapes: no headers (login and
 * getConfig), a header map only, or a header map plus a ReqData body. The two node lookups also
 * put vpnId into the path.
 */
package app.adclick

import com.talrevel.android.domain.entity.NetWorkResponse
import com.talrevel.android.domain.entity.NetWorkResponseTwo
import com.talrevel.android.domain.entity.ReqData
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's server. Each request body is a [ReqData] holding the encrypted JSON request, each
 * reply a [NetWorkResponse] whose resp is the encrypted JSON answer; the user token travels in
 * the headers.
 */
interface ApiService {
    /**
     * Sends a body but no header map, so the token headers do not travel with it.
     */
    @POST("user/login")
    suspend fun login(@Body body: ReqData): NetWorkResponse<String>

    /**
     * With no parameter at all, Retrofit sends this POST with an empty body.
     */
    @POST("sys/config")
    suspend fun getConfig(): NetWorkResponse<String>

    @POST("point/access")
    suspend fun accessRequest(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponse<String>

    /**
     * The only call using NetWorkResponseTwo, and its payload type is nullable, so callers must
     * allow a missing answer.
     */
    @POST("point/ad")
    suspend fun adPoint(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponseTwo<String?>

    @POST("point/ad/normal")
    suspend fun adPointNormal(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponse<String>

    @POST("vpn/report")
    suspend fun send(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponse<String>

    /**
     * vpnId is written into the path in decimal: vpnId 12 requests node/list/12.
     */
    @POST("node/list/{vpnId}")
    suspend fun fetchNodeList(@Path("vpnId") vpnId: Long, @HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("node/cert/{vpnId}")
    suspend fun getCert(@Path("vpnId") vpnId: Long, @HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("node/regions")
    suspend fun getRegionList(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("sign/list")
    suspend fun userSign(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("sign/in")
    suspend fun signIn(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponse<String>

    @POST("gift/list")
    suspend fun getGiftList(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("gift/claim")
    suspend fun claimGift(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("flow/summary")
    suspend fun fetchFlowSummary(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    /**
     * The only flow call that sends a body.
     */
    @POST("flow/list")
    suspend fun fetchFlowList(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponse<String>

    @POST("user/grades")
    suspend fun getUserGrades(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("reward/count")
    suspend fun requestRewardInfo(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("reward/pending")
    suspend fun requestUserRewards(@HeaderMap headers: Map<String, String>): NetWorkResponse<String>

    @POST("user/fcm")
    suspend fun postFcmToken(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponse<String>

    @POST("node/ping")
    suspend fun uploadItems(@HeaderMap headers: Map<String, String>, @Body body: ReqData): NetWorkResponse<String>
}
