package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 修改密码、重置密码短信重发
 */
public class ReSendMessage implements Serializable
{
}
