/*
 * A 4x4 float matrix stored as four column vectors x, y, z and w. The defaults give the identity
 * matrix. times gives the matrix product, and toString prints the matrix row by row.
 */
package math.vector

data class Matrix4(
    val x: Vector4 = Vector4(1.0f, 0.0f, 0.0f, 0.0f),
    val y: Vector4 = Vector4(0.0f, 1.0f, 0.0f, 0.0f),
    val z: Vector4 = Vector4(0.0f, 0.0f, 1.0f, 0.0f),
    val w: Vector4 = Vector4(0.0f, 0.0f, 0.0f, 1.0f)
) {
    // Each result column is this matrix applied to the matching column of m.
    operator fun times(m: Matrix4): Matrix4 {
        val m0: Vector4 = m.x
        val m1: Vector4 = m.y
        val m2: Vector4 = m.z
        val m3: Vector4 = m.w

        // Entry i of result column j is the sum over k of this matrix's column k entry i times
        // entry k of m's column j. For example, with identity x, y and z, w = (2,0,0,1), and m3 =
        // (1,0,0,1), the result's w.x is 1*1 + 0 + 0 + 2*1 = 3. The order of the sums is fixed by
        // the brackets, and a*b generally differs from b*a.
        return Matrix4(
            Vector4(
                ((x.x * m0.x + y.x * m0.y) + z.x * m0.z) + w.x * m0.w,
                ((x.y * m0.x + y.y * m0.y) + z.y * m0.z) + w.y * m0.w,
                ((x.z * m0.x + y.z * m0.y) + z.z * m0.z) + w.z * m0.w,
                ((x.w * m0.x + y.w * m0.y) + z.w * m0.z) + w.w * m0.w
            ),
            Vector4(
                ((x.x * m1.x + y.x * m1.y) + z.x * m1.z) + w.x * m1.w,
                ((x.y * m1.x + y.y * m1.y) + z.y * m1.z) + w.y * m1.w,
                ((x.z * m1.x + y.z * m1.y) + z.z * m1.z) + w.z * m1.w,
                ((x.w * m1.x + y.w * m1.y) + z.w * m1.z) + w.w * m1.w
            ),
            Vector4(
                ((x.x * m2.x + y.x * m2.y) + z.x * m2.z) + w.x * m2.w,
                ((x.y * m2.x + y.y * m2.y) + z.y * m2.z) + w.y * m2.w,
                ((x.z * m2.x + y.z * m2.y) + z.z * m2.z) + w.z * m2.w,
                ((x.w * m2.x + y.w * m2.y) + z.w * m2.z) + w.w * m2.w
            ),
            Vector4(
                ((x.x * m3.x + y.x * m3.y) + z.x * m3.z) + w.x * m3.w,
                ((x.y * m3.x + y.y * m3.y) + z.y * m3.z) + w.y * m3.w,
                ((x.z * m3.x + y.z * m3.y) + z.z * m3.z) + w.z * m3.w,
                ((x.w * m3.x + y.w * m3.y) + z.w * m3.z) + w.w * m3.w
            )
        )
    }

    /**
     * trimMargin drops the blank first and last lines and each line's leading spaces and first
     * '|', but it keeps the trailing '|'. The identity matrix therefore prints its first row as
     * "1.0 0.0 0.0 0.0|".
     */
    override fun toString(): String = """
            |${x.x} ${y.x} ${z.x} ${w.x}|
            |${x.y} ${y.y} ${z.y} ${w.y}|
            |${x.z} ${y.z} ${z.z} ${w.z}|
            |${x.w} ${y.w} ${z.w} ${w.w}|
            """.trimMargin()
}
