/*
 * Stand-in for the app's server (its real one can't be reached here): a small HTTP server on this machine that keeps
 * real state per user token — allowance, sign days, draws, history, level, rewards — serves the nodes of
 * stubs/server/nodes.json and issues WireGuard credentials it generates. Bodies and replies use the app's protocol:
 * ReqData{reqData} holding the encrypted JSON request, NetWorkResponse{no, note, resp} with resp encrypted.
 */
package server

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.wireguard.crypto.KeyPair
import crypto.CryptoHelper
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class AppServer(nodesFile: File = File("stubs/server/nodes.json")) : AutoCloseable {
    private val cipher = CryptoHelper(5)
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val nodes: JSONArray = JSON.parseArray(nodesFile.readText())
    val users = ConcurrentHashMap<String, User>()

    /** Every request received, as "path body-json", for tests to read. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** When false, login answers with a refusal (no 40003). */
    @Volatile var loginOpen = true

    /** The config's adFree: a rewarded ad that fails to load still earns its reward. */
    @Volatile var rewardWithoutAd = false

    /** The config's cdHCof: per-session reward caps {rdNum, rdDo}, sent at login and with the reward count. */
    val rewardSessions = JSONArray()

    /** The config's ggCLayte: seconds an ad-click window lasts. */
    @Volatile var clickCooldownSeconds = 3600L

    val baseUrl get() = "http://127.0.0.1:${http.address.port}/"

    class Record(val ctDate: Long, val fsType: Int, val rwFs: Double, val kind: Int)

    class User {
        var leftMb = START_MB
        var usedMb = 0.0
        var grade = 1
        val signStart = dayStart(System.currentTimeMillis())
        val signed = sortedSetOf<Int>()
        var drawsLeft = DRAWS_PER_DAY
        var rewardsWatched = 0
        val pendingMb = mutableListOf<Double>()
        val history = mutableListOf<Record>()
        var fcmToken: String? = null

        fun credit(mb: Double, kind: Int) {
            leftMb += mb
            history += Record(System.currentTimeMillis(), 1, mb, kind)
        }

        fun use(mb: Double) {
            if (mb <= 0) return
            leftMb = (leftMb - mb).coerceAtLeast(0.0)
            usedMb += mb
            history += Record(System.currentTimeMillis(), 2, mb, KIND_USED)
            val reached = (GRADE_FS.count { usedMb >= it } + 1).coerceAtMost(GRADE_FS.size)
            if (reached > grade) {
                grade = reached
                credit(GRADE_ADD[grade - 1], KIND_LEVEL)
            }
        }

        fun today() = ((System.currentTimeMillis() - signStart) / DAY).toInt().coerceIn(0, 6) + 1
    }

    init {
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
    }

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val token = exchange.requestHeaders.getFirst("userToken") ?: ""
        val raw = exchange.requestBody.readBytes().decodeToString()
        val body = raw.takeIf { it.isNotBlank() }?.let { JSON.parseObject(it).getString("reqData") }
            ?.let { JSON.parseObject(cipher.decrypt(it)) }
        requests += "$path ${body ?: ""}"
        val (no, resp) = try {
            answer(path, token, body)
        } catch (e: Exception) {
            50000 to null
        }
        val reply = JSONObject().apply {
            put("no", no)
            put("note", if (no == OK) "ok" else "refused")
            put("resp", resp?.let { cipher.encrypt(if (it is String) it else JSON.toJSONString(it)) } ?: "")
        }.toJSONString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }

    private fun user(token: String) = users.getOrPut(token) { User() }

    private fun answer(path: String, token: String, body: JSONObject?): Pair<Int, Any?> {
        val segments = path.split('/')
        return when ("${segments[0]}/${segments.getOrElse(1) { "" }}") {
            "user/login" -> login(body!!.getString("uId") ?: token)
            "sys/config" -> OK to JSONObject().apply {
                put("wgTout", 10)
                put("reButtonCd", 30L)
                put("ggCTotal", 3)
                put("ggCLayte", clickCooldownSeconds)
                put("outFp", "")
                put("adFree", rewardWithoutAd)
            }
            "point/access", "point/ad", "user/fcm" -> point(path, user(token), body)
            "vpn/report" -> report(user(token), body!!)
            "node/list" -> OK to regionNodes(segments[2].toLong())
            "node/regions" -> OK to JSONObject().apply {
                put("wgAreaList", JSONArray(nodes.map { it as JSONObject }.filter { it.getString("groName") == null }))
                put("wgWebList", JSONArray(nodes.map { it as JSONObject }.filter { it.getString("groName") != null }))
            }
            "node/cert" -> OK to cert()
            "node/ping" -> OK to ""
            "sign/list" -> OK to signList(user(token))
            "sign/in" -> signIn(user(token), body!!.getIntValue("poi"))
            "gift/list" -> OK to giftList(user(token))
            "gift/claim" -> claimGift(user(token))
            "flow/summary" -> user(token).let { u -> OK to JSONObject().apply { put("fsTal", u.leftMb + u.usedMb); put("fsCal", u.usedMb) } }
            "flow/list" -> OK to flowPage(user(token), body!!.getIntValue("listPoi"), body.getIntValue("listCount"), body.getIntValue("listType"))
            "user/grades" -> OK to grades(user(token))
            "reward/count" -> OK to rewardCount(user(token))
            "reward/pending" -> user(token).let { u ->
                val list = JSONArray(u.pendingMb.map { JSONObject().apply { put("rdFs", it); put("rdCa", 1) } })
                u.pendingMb.forEach { u.credit(it, KIND_AD) }
                u.pendingMb.clear()
                OK to list
            }
            else -> 40400 to null
        }
    }

    private fun login(uId: String): Pair<Int, Any?> {
        if (!loginOpen) return 40003 to null
        val u = user(uId)
        return OK to JSONObject().apply {
            put("isOut", 0)
            put("uLast", u.leftMb)
            put("fsCal", u.usedMb)
            put("fsTal", u.leftMb + u.usedMb)
            put("grade", u.grade)
            put("wgAddFs", GRADE_ADD[u.grade - 1].toInt())
            put("wgToast", "Watch an ad for more data")
            put("dayData", JSONObject().apply {
                put("dayPoi", u.signed.size)
                put("dayCount", 7)
                put("dayBe", u.signStart + (u.today() - 1) * DAY)
                put("dayEnd", u.signStart + u.today() * DAY)
            })
            put("cdCof", rewardCount(u).getJSONObject("cdCof"))
            put("cdHCof", rewardSessions)
        }
    }

    private fun point(path: String, u: User, body: JSONObject?): Pair<Int, Any?> {
        when (path) {
            "user/fcm" -> u.fcmToken = body?.getString("fcmToken")
            "point/ad" -> if (body?.getIntValue("adWgPaType") == IN_EFFECTIVE) {
                if (u.rewardsWatched >= REWARDS_PER_DAY) return 40002 to null
                u.rewardsWatched++
                u.credit(GRADE_ADD[u.grade - 1], KIND_AD)
            }
        }
        return OK to ""
    }

    private fun report(u: User, body: JSONObject): Pair<Int, Any?> {
        when (body.getIntValue("adWgPaType")) {
            USE, DISCONNECT -> u.use((body.getDoubleValue("wgUsedFs")) / 1024)
        }
        return OK to JSONObject().apply {
            put("fsCal", u.usedMb)
            put("wgAddFs", GRADE_ADD[u.grade - 1])
            put("grade", u.grade)
        }
    }

    private fun regionNodes(vpnId: Long): JSONArray {
        val all = nodes.map { it as JSONObject }
        val match = all.filter { it.getLongValue("wgNode") == vpnId }
        return JSONArray(if (vpnId == -1L || match.isEmpty()) all else match)
    }

    private fun cert() = JSONObject().apply {
        val client = KeyPair()
        put("privateKey", client.privateKey.toBase64())
        put("publicKey", client.publicKey.toBase64())
        put("serverPublicKey", KeyPair().publicKey.toBase64())
        put("serverIpv4", "10.8.0.${Random.nextInt(2, 250)}/32")
        put("serverIpv6", "fd00::${Random.nextInt(2, 250)}/128")
        put("serverPort", "51820")
        put("dns", "1.1.1.1")
        put("allowedIps", "0.0.0.0/0, ::/0")
    }

    private fun signList(u: User) = JSONObject().apply {
        val today = u.today()
        put("dayBe", u.signStart + (today - 1) * DAY)
        put("dayEnd", u.signStart + today * DAY)
        put("dayTotal", u.signed.size)
        put("datas", JSONArray((1..7).map { day ->
            JSONObject().apply {
                put("dataPoi", day)
                put("rdFs", SIGN_MB[day - 1])
                put("dayState", if (day in u.signed) 1 else 0)
                put("rwState", if (day in u.signed) 2 else 1)
                put("dayBe", u.signStart + (day - 1) * DAY)
                put("dayEnd", u.signStart + day * DAY)
            }
        }))
    }

    private fun signIn(u: User, day: Int): Pair<Int, Any?> {
        if (day != u.today() || day in u.signed) return 40001 to null
        u.signed += day
        u.credit(SIGN_MB[day - 1], KIND_SIGN)
        return OK to signList(u)
    }

    private fun giftList(u: User) = JSONObject().apply {
        put("reType", if (u.drawsLeft > 0) 2 else 3)
        put("rdatas", JSONArray(GIFT_MB.mapIndexed { i, mb ->
            JSONObject().apply { put("id", i + 1); put("poi", i + 1); put("reFs", mb); put("note", "${mb.toInt()}MB") }
        }))
    }

    private fun claimGift(u: User): Pair<Int, Any?> {
        if (u.drawsLeft <= 0) return 40002 to null
        u.drawsLeft--
        val poi = Random.nextInt(1, 5)
        u.credit(GIFT_MB[poi - 1], KIND_DRAW)
        return OK to JSONObject().apply { put("poi", poi) }
    }

    private fun flowPage(u: User, page: Int, size: Int, kind: Int) = JSONObject().apply {
        val records = u.history.filter { kind == -1 || it.kind == kind }.asReversed()
        val pageSize = size.coerceAtLeast(1)
        put("listPoi", page)
        put("listCount", pageSize)
        put("listTotal", records.size)
        put("listPoiTotal", maxOf(1, (records.size + pageSize - 1) / pageSize))
        put("listData", JSONArray(records.drop((page - 1) * pageSize).take(pageSize).map {
            JSONObject().apply { put("ctDate", it.ctDate); put("fsType", it.fsType); put("rwFs", it.rwFs) }
        }))
    }

    private fun grades(u: User) = JSONObject().apply {
        put("fsCal", u.usedMb)
        put("grade", u.grade)
        put("grades", JSONArray(GRADE_FS.indices.map { i ->
            JSONObject().apply { put("grade", i + 1); put("gradeFs", GRADE_FS[i]); put("wgAddFs", GRADE_ADD[i]) }
        }))
    }

    private fun rewardCount(u: User) = JSONObject().apply {
        put("cdCof", JSONObject().apply { put("rdNum", REWARDS_PER_DAY); put("rdDo", u.rewardsWatched) })
        put("cdHCof", rewardSessions)
    }

    companion object {
        const val OK = 20000
        const val START_MB = 1024.0
        const val DAY = 24 * 60 * 60 * 1000L
        const val DRAWS_PER_DAY = 3
        const val REWARDS_PER_DAY = 5
        const val IN_EFFECTIVE = 8
        const val DISCONNECT = 2
        const val USE = 8
        const val KIND_SIGN = 1
        const val KIND_DRAW = 2
        const val KIND_AD = 3
        const val KIND_LEVEL = 4
        const val KIND_USED = 5
        val SIGN_MB = listOf(100.0, 100.0, 150.0, 150.0, 200.0, 200.0, 500.0)
        val GIFT_MB = listOf(50.0, 100.0, 200.0, 500.0)
        val GRADE_FS = listOf(500.0, 1500.0, 3000.0, 6000.0, 10000.0, 20000.0, 40000.0)
        val GRADE_ADD = listOf(200.0, 250.0, 300.0, 400.0, 500.0, 700.0, 1000.0)

        fun dayStart(millis: Long) = millis - millis % DAY
    }
}
