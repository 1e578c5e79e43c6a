package vpn.connect

import com.talrevel.android.service.InfiniteVpnService

/** The service a heartbeat reports for. */
class ServiceHolder(val service: InfiniteVpnService)
