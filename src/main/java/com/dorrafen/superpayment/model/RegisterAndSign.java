/*
 * The result of opening an account and binding a card in one step. It carries only the resulting
 * pact number.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 账户开户+绑卡返回结果
 */
public class RegisterAndSign implements Serializable
{
    private String pactNo;//签约编号

    public String getPactNo()
    {
        return pactNo;
    }

    public void setPactNo(String pactNo)
    {
        this.pactNo = pactNo;
    }

}
