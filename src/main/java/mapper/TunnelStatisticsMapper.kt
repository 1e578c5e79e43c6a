package mapper

/** Held by the tunnel repository beside the state mapper; the statistics fetcher reads the backend itself. */
class TunnelStatisticsMapper
