// A navigation argument (ContentLambda2 kind 4, nothing builds it): its type.
package B2

class h_2(val type: d_2)
