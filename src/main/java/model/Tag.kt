package model

/** The label chips' item (ContentLambda 2 and 3): a label chip. */
typealias Tag = labels.LabelChip
