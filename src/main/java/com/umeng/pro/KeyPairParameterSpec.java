/*
 * Carries elliptic-curve key-pair parameters as an AlgorithmParameterSpec: curve parameters, base
 * point, modulus n and cofactor h. Equality and hashing use only the curve parameters and base
 * point, so specs that differ only in n or h compare equal.
 */
package com.umeng.pro;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

public class KeyPairParameterSpec implements AlgorithmParameterSpec {
    private CurveParams curveParams;
    private EllipticPoint basePoint;

    private BigInteger modulus;
    private BigInteger cofactor;

    public KeyPairParameterSpec(CurveParams curveParams, EllipticPoint basePoint, BigInteger n, BigInteger h, byte[] signkey) {
        this.curveParams = curveParams;
        this.basePoint = basePoint;
        this.modulus = n;
        this.cofactor = h;
    }

    public CurveParams getCurveParams() {
        return this.curveParams;
    }

    public EllipticPoint getBasePoint() {
        return this.basePoint;
    }


    /**
     * Null and other types fail the instanceof test and return false; the same two fields feed
     * hashCode, so equal specs hash alike.
     */
    public boolean equals(Object o) {
        if (!(o instanceof KeyPairParameterSpec)) {
            return false;
        }

        KeyPairParameterSpec dSpec = (KeyPairParameterSpec) o;

        return this.getCurveParams().equals(dSpec.getCurveParams()) && this.getBasePoint().equals(dSpec.getBasePoint());
    }

    public int hashCode() {
        return this.getCurveParams().hashCode() ^ this.getBasePoint().hashCode();
    }
}
