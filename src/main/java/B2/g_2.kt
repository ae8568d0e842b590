// A named navigation argument (ContentLambda2 kind 4, nothing builds it).
package B2

class g_2(val argument: h_2)
