package com.evlenor.model;

import java.io.Serializable;

/**
 * 模型的公共父类
 */
public class Node implements Serializable {
}
