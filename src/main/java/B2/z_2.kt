// A navigation graph builder (ContentLambda2 kind 4, nothing builds it); only its name is used.
package B2

interface z_2
