/*
 * Copies sixteen values from c onto the target on each invoke; the letters do not line up, e.g.
 * c.z goes to target.c and c.M to target.s.
 */
package k0

/**
 * 将 m0_2 中保存的属性值逐一复制到 h0_2 上。
 * */
class l0_2(val c: m0_2):(h0_2)->Unit{
    override fun invoke(target: h0_2) {
        target.c = c.z
        target.e = c.A
        target.o = c.B
        target.p = c.C
        target.q = c.D
        target.r = c.E
        target.u = c.F
        target.v = c.G
        target.w = c.H
        target.x = c.I
        target.y = c.J
        target.z = c.K
        target.A = c.L
        target.s = c.M
        target.t = c.N
        target.B = c.O
    }

}
